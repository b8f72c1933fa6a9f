package pl.lordator.android.lib.apptemplate.internal.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.push.util.PendingIntentSupport;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.model.PushInfoModel;
import pl.lordator.android.lib.apptemplate.view.activity.PushRedirectingActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;

/**
 * Builds and posts the system notification for one push. It fetches the optional image through
 * Fresco, picks the tap target from app state and configuration, then notifies on the app's own
 * channel.
 */
public class PushNotification {

    /**
     * Extra key under which the splash intent carries the DetailsModel built from the push.
     */
    public static final String EXTRA_DETAILS = "details";

    /**
     * Picture target size in dp. It is converted to pixels and only passed to Fresco as resize
     * options.
     */
    private static final int PICTURE_WIDTH = 400;
    private static final int PICTURE_HEIGHT = 200;

    @NonNull
    private final Context context;
    @NonNull
    private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @NonNull
    private final ApplicationLifecycle applicationLifecycle;


    @Inject
    public PushNotification(
            @NonNull Context context,
            @NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
            @NonNull ApplicationLifecycle applicationLifecycle
    ) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        this.applicationLifecycle = applicationLifecycle;
    }


    /**
     * Scales dp by screen density and truncates toward zero; e.g. 400 dp at density 2.625 gives
     * 1050 px, and 200 dp gives 525 px.
     */
    private int convertDpToPx(int dp) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        return (int) (dp * metrics.density);
    }

    /**
     * Create pending intent for details activity
     *
     * @param pushMessage message with news data
     * @return details activity pending intent
     */
    @NonNull
    private PendingIntent createDetailActivityPendingIntent(@NonNull final PushMessage pushMessage) {
        RingLogger.info("Create pending intent navigate to DetailActivity", AppTemplateLogCategory.PUSH);

        // Request code is always 0 here, unlike the splash and browser paths, which use the
        // seconds-based id.
        final Intent intent = DetailActivity.createIntentFromDetailsModel(context, createDetailsModelFromIntent(pushMessage), appConfiguration.getDefaultArea(), true);

        return PendingIntentSupport.getActivity(context, 0, intent);
    }

    /**
     * Create from push message details model for {@link DetailActivity}
     *
     * @param pushMessage message with news data
     * @return details for activity
     */
    @NonNull
    private DetailsModel createDetailsModelFromIntent(@NonNull final PushMessage pushMessage) {
        RingLogger.info("Create from PushMessage DetailModel with uuid: " + pushMessage.getUuid() + ", url: " + pushMessage.getArticleUrl() + ", title: " + pushMessage.getTitle() + ", pushId: " + pushMessage.getPushId() + ", pushMessage: " + pushMessage, AppTemplateLogCategory.PUSH);

        // The model holds exactly one entry, the pushed article, used both as the current detail
        // and as the whole list; pushInfoModel repeats its title, url and uuid.
        final DetailModel currentDetail = new DetailModel.Builder()
                .articleId(pushMessage.getUuid())
                .url(pushMessage.getArticleUrl())
                .title(pushMessage.getTitle())
                .pushId(pushMessage.getPushId())
                .build();

        final List<DetailModel> allDetails = new ArrayList<>();
        allDetails.add(currentDetail);

        final PushInfoModel pushInfoModel = PushInfoModel.builder()
                .title(pushMessage.getTitle())
                .url(pushMessage.getArticleUrl())
                .detailUuid(pushMessage.getUuid())
                .build();

        return new DetailsModel.Builder()
                .currentDetail(currentDetail)
                .allDetails(allDetails)
                .pushInfoModel(pushInfoModel)
                .build();
    }

    /**
     * Create quick notification object
     *
     * @param pushMessage message with news data
     * @param bitmap       for style notification (big picture, big text)
     * @return notification object
     */
    @NonNull
    private Notification createNotification(@NonNull final PushMessage pushMessage, @Nullable final Bitmap bitmap) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId());

        // The group key and the splash and browser request codes all come from the epoch-second
        // id, so pushes built within the same second get equal values.
        builder
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large))
                .setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getBody())
                .setTicker(pushMessage.getTitle())
                .setAutoCancel(true)
                .setGroup(Integer.toString(generateNotificationId()))
                .setContentIntent(createPendingIntent(pushMessage))
                // Style big picture or just big text when something will be unsuccessful (implementation responsibility inside method call)
                .setStyle(createNotificationStyle(pushMessage, bitmap));

        // Defaults and priority only take effect below Android 8; from there on the channel
        // importance set in displayNotification governs sound and heads-up.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setPriority(Notification.PRIORITY_HIGH);

        return builder.build();
    }

    /**
     * Create style for notification big picture or big text
     * @param pushMessage message with news data
     * @param bitmap bitmap picture
     * @return style for notification
     */
   private NotificationCompat.Style createNotificationStyle(@NonNull final PushMessage pushMessage, final Bitmap bitmap) {
        // if image was specified but bitmap failed for some reason
        if (bitmap == null) {
            // A null bitmap, from a failed download or an empty result, falls back to big text so
            // the expanded view still shows the full body.
            return new NotificationCompat.BigTextStyle()
                    .bigText(pushMessage.getBody())
                    .setBigContentTitle(pushMessage.getTitle())
                    .setSummaryText(pushMessage.getBody());
        } else {
            // The body is shown as summary text under the picture, because the picture takes the
            // space of the big text.
            return new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle(pushMessage.getTitle())
                    .setSummaryText(pushMessage.getBody());
        }
    }

    /**
     * Create pending intent due to app state
     *
     * @param pushMessage message with news data
     * @return pending intent for external browser, details activity or splash screen
     */
    @Nullable
    private PendingIntent createPendingIntent(@NonNull final PushMessage pushMessage) {
        // Only a foreground app opens the browser or the detail screen directly. In background,
        // and in foreground without a uuid, the splash screen handles the push.
        if (applicationLifecycle.isForeground()) {
            RingLogger.info("Create pending intent for notification in Foreground", AppTemplateLogCategory.PUSH);

            // If the browser path returns null because the url is empty, that null is returned and
            // the notification has no content intent.
            if (appConfiguration.isPushOpenInOutsideBrowser()) {
                return createWebBrowserPendingIntent(pushMessage);
            }

            // The detail screen needs an article uuid; null or empty falls through to the splash
            // path.
            if (!TextUtils.isEmpty(pushMessage.getUuid())) {
                return createDetailActivityPendingIntent(pushMessage);
            }
        } else {
            RingLogger.info("Create pending intent for notification in Background", AppTemplateLogCategory.PUSH);
        }

        return createSplashActivityPendingIntent(pushMessage);
    }

    private ResizeOptions createPictureResizeOptions() {
        return new ResizeOptions(convertDpToPx(PICTURE_WIDTH), convertDpToPx(PICTURE_HEIGHT));
    }

    /**
     * Create pending intent for {@link SplashActivity} with arguments
     *
     * @param pushMessage message with news data
     * @return splash screen pending intent
     */
    @NonNull
    private PendingIntent createSplashActivityPendingIntent(@NonNull final PushMessage pushMessage) {
        RingLogger.info("Create pending intent navigate to SplashActivity. Put in intent data uri and in extra DetailsModel", AppTemplateLogCategory.PUSH);

        final Intent intent = new Intent(context, SplashActivity.class);

        // The article URL goes in as intent data, and the full details model as an extra, so the
        // splash screen can route to it after startup.
        if (pushMessage.getArticleUrl() != null) {
            intent.setData(Uri.parse(pushMessage.getArticleUrl()));
        }
        intent.putExtra(EXTRA_DETAILS, createDetailsModelFromIntent(pushMessage));

        return PendingIntentSupport.getActivity(context, generateNotificationId(), intent);
    }

    /**
     * Create pending intent to open browser with notification url
     *
     * @param pushMessage message with news data
     * @return external browser pending intent or null when there is no url
     */
    @Nullable
    private PendingIntent createWebBrowserPendingIntent(@NonNull final PushMessage pushMessage) {
        final String url = pushMessage.getArticleUrl();

        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(url)) {
            RingLogger.info("Create web browsing pending intent", AppTemplateLogCategory.PUSH);

            final Intent intent = PushRedirectingActivity.createIntentFromPush(context, pushMessage.getPushId(), pushMessage.getTitle(),url);

            return PendingIntentSupport.getActivity(context, generateNotificationId(), intent);
        }

        RingLogger.warning("Create web browsing pending intent fail, because url is empty for pushMessage: " + pushMessage, AppTemplateLogCategory.PUSH);

        return null;
    }

    /**
     * Generate id from current timestamp seconds
     *
     * @return id of notification
     */
    private int generateNotificationId() {
        // Milliseconds are truncated to whole seconds, then cast to int; e.g. 12,345,678 ms
        // becomes 12,345. Calls within the same second return the same id.
        return (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /**
     * Get unique channelId for this application
     *
     * @return application channel id
     */
    @NonNull
    private String getChannelId() {
        // Lowercases the app name with the default locale, replaces spaces with underscores and
        // appends "_channel"; e.g. "My App" gives "my_app_channel". The builder and the created
        // channel must derive the same id, so a change to the app name or locale moves
        // notifications to a new channel.
        return context.getString(R.string.app_name).toLowerCase(Locale.getDefault()).replace(" ", "_") + "_channel";
    }

    /**
     * Display quick notification on notification bar
     *
     * @param notification quick notification with data
     */
    private void displayNotification(@NonNull final Notification notification) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            final NotificationChannel channel = new NotificationChannel(
                    getChannelId(),
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Runs on every display. For an existing id Android only updates the channel name and
            // keeps any importance the user changed.
            notificationManager.createNotificationChannel(channel);

            RingLogger.warning("Display notification, with channel:" + channel, AppTemplateLogCategory.PUSH);
            notificationManager.notify((int) notification.when, notification);
        } else {
            RingLogger.warning("Try display notification, but notificationManager is null", AppTemplateLogCategory.PUSH);
        }
    }

    /**
     * Fetch image from url, then build notification and then show it
     *
     * @param pushMessage message with news data
     */
    public void show(@NonNull final PushMessage pushMessage) {
        // A notification is posted on both success and failure; only the style differs.
        RingLogger.info("Try show PushMessage: " + pushMessage, AppTemplateLogCategory.PUSH);

        if (TextUtils.isEmpty(pushMessage.getImageUrl())) {
            displayNotification(createNotification(pushMessage, null));
            return;
        }

        // if bitmap wasn't load or something was wrong then build just text style
        downloadBitmap(Uri.parse(pushMessage.getImageUrl()), createPictureResizeOptions())
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                        // Fresco releases the bitmap after this callback returns, so the
                        // notification is built and posted inside it.
                        RingLogger.info("Display notification with image: " + pushMessage.getImageUrl(), AppTemplateLogCategory.PUSH);

                        final Notification notification = createNotification(pushMessage, bitmap);

                        displayNotification(notification);
                    }

                    @Override
                    public void onFailureImpl(final DataSource dataSource) {
                        RingLogger.warning("Display notification, but fail to download image: " + pushMessage.getImageUrl(), AppTemplateLogCategory.PUSH);

                        final Notification notification = createNotification(pushMessage, null);

                        displayNotification(notification);
                    }
                }, androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor());
    }

    /**
     * Download bitmap from fresco and after do something in {@link BaseBitmapDataSubscriber}
     */
    private DataSource downloadBitmap(final Uri uri, final ResizeOptions resizeOptions) {
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)
                .build();
        // This object is passed as the caller context of the request.
        return Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
    }

}
