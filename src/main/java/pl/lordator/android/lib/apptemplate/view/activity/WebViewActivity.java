/*
 * Hosts a WebViewFragment under a toolbar with back and share actions, for plain pages or comment
 * pages. The static factories pack the URL, title, subtitle, share flag and page type into intent
 * extras. On first creation onCreate injects dependencies, builds the toolbar and subtitle from
 * those extras, and adds a FacebookCommentWebViewFragment or GemiusWebViewFragment whose arguments
 * are the whole extras bundle. The fragment reports load start, success, error and new-window
 * requests through OnWebViewFragmentListener. The share icon is hidden on start and on error and
 * comes back on success only if the intent asked for it, and each change rebuilds the menu. The
 * injected WebActivityDecorator hears about lifecycle steps, fragment creation and page loads.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import pl.lordator.android.comments.facebook.FacebookCommentWebViewFragment;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment;
import pl.lordator.android.lib.apptemplate.internal.LinkShare;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.PDFOpener;
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerStub;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

@SuppressWarnings("PMD.TooManyMethods")
public class WebViewActivity extends AppCompatActivity implements WebViewFragment.OnWebViewFragmentListener {

    /**
     * These keys also reach the fragment, because initializeFragment passes all intent extras as
     * its arguments.
     */
    private static final String BUNDLE_SHOW_SHARE_BUTTON = "show_share_button";
    private static final String BUNDLE_SUBTITLE = "subtitle";
    private static final String BUNDLE_WEBVIEW_TYPE = "webview-type";
    public static final String BUNDLE_TITLE_TOOLBAR = "title-toolbar";

    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @Inject
    protected WebActivityDecorator decorator;

    @Inject
    ArticleBridge articleBridge;

    @Inject
    MainUrlHandler mainUrlHandler;

    @Inject
    OnetAnalytics onetAnalytics;

    /**
     * Set by initializeFragment, or after recreation by looking up the fragment that the
     * FragmentManager restored.
     */
    @Nullable
    protected WebViewFragment webViewFragment;

    /**
     * Current share icon state, read by prepareIconsOnToolbar each time the menu is rebuilt; it
     * stays false unless prepareIconShareVisibility finds the extra.
     */
    private boolean shareIconVisible;

    /**
     * Whether the intent asked for the share icon; page loads do not change it.
     */
    private boolean shareIconRequested;

    /**
     * Supplies the STRUCTURE_PATH parameter of the events sent by trackCommentsEvent.
     */
    private final ScreenTrackingData screenTrackingData = new ScreenTrackingData(Arrays.asList("comments"));

    /**
     * Shows the share button by default.
     */
    public static Intent createIntent(@NonNull final Context context, @NonNull final String url) {
        return createIntent(context, url, true);
    }

    public static Intent createIntent(@NonNull final Context context, @NonNull final String url, final boolean showShareButton) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(BUNDLE_SHOW_SHARE_BUTTON, showShareButton);
        return intent;
    }

    public static Intent createIntent(@NonNull final Context context, @NonNull final String url, final boolean showShareButton, String title) {
        Intent intent = createIntent(context, url, showShareButton);
        intent.putExtra(BUNDLE_TITLE_TOOLBAR, title);
        return intent;
    }

    /**
     * The URL and comments id go in through WebViewFragment.createArguments and putExtras, so they
     * merge into the same bundle that is later handed to the fragment.
     */
    public static Intent createIntentFacebookComment(@NonNull final Context context, @NonNull final String url, final boolean showShareButton,
                                                     @NonNull final String commentsId, @NonNull final String title,
                                                     @NonNull final String subtitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(BUNDLE_SHOW_SHARE_BUTTON, showShareButton);
        intent.putExtra(BUNDLE_TITLE_TOOLBAR, title);
        intent.putExtra(BUNDLE_SUBTITLE, subtitle);
        intent.putExtra(BUNDLE_WEBVIEW_TYPE, WebViewType.FACEBOOK_COMMENTS);
        intent.putExtras(WebViewFragment.createArguments(url, false, false,
                false, commentsId, true));
        return intent;
    }

    /**
     * Marks the page as a comments page, puts the URL under "url" with a fixed query string
     * appended as plain text, and sets no share flag, so the share icon stays hidden.
     */
    public static Intent createWebViewComment(@NonNull final Context context, @NonNull final String url, @NonNull String title, @NonNull String subtitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(BUNDLE_TITLE_TOOLBAR, title);
        intent.putExtra(BUNDLE_SUBTITLE, subtitle);
        intent.putExtra(BUNDLE_WEBVIEW_TYPE, WebViewType.FACEBOOK_COMMENTS);
        intent.putExtra("url", url + "?platform=mobile_applications&type=forum_page");
        return intent;
    }

    public void applyInsets() {
        Toolbar toolbar = findViewById(R.Ids.toolbar);
        // The cast requires the toolbar's layout params to be margin params.
        InsetUtilsKt.applyTopInsetMargin(toolbar, (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams());
        InsetUtilsKt.applyBottomInsetPadding(findViewById(R.Ids.root_layout), false);
    }

    @NonNull
    public WebViewFragment createWebViewFragment() {
        WebViewFragment webViewFragment;
        // A missing type extra reads as DEFAULT, so intents from createIntent get a
        // GemiusWebViewFragment; only the comments type sends an analytics event.
        if (getIntent().getIntExtra(BUNDLE_WEBVIEW_TYPE, WebViewType.DEFAULT) == WebViewType.FACEBOOK_COMMENTS) {
            webViewFragment = new FacebookCommentWebViewFragment();
            trackCommentsEvent("FACEBOOK_COMMENTS");
            decorator.onWebCreated(WebViewType.FACEBOOK_COMMENTS, getUrlFromBundle());

        } else {
            webViewFragment = new GemiusWebViewFragment();
            decorator.onWebCreated(WebViewType.DEFAULT, getUrlFromBundle());
        }
        return webViewFragment;
    }

    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Returns null when the extra is absent, which initializeSubtitle treats as empty.
     */
    private String getSubtitle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BUNDLE_SUBTITLE)) {
            return extras.getString(BUNDLE_SUBTITLE);
        }
        return null;
    }

    public String getTitleFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BUNDLE_TITLE_TOOLBAR)) {
            return extras.getString(BUNDLE_TITLE_TOOLBAR);
        }
        return null;
    }

    public String getUrlFromBundle() {
        // Requires a "url" extra; it is read as a CharSequence and converted to a String.
        return getIntent().getCharSequenceExtra("url").toString();
    }

    private void initializeComponent() {
        Injector.obtain().component().inject(this);
    }

    private void initializeFragment() {
        // createWebViewFragment uses the decorator and onetAnalytics, so this must run after
        // initializeComponent.
        this.webViewFragment = createWebViewFragment();
        this.webViewFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.Ids.fragment_container, this.webViewFragment).commit();
    }

    private void initializeSubtitle() {
        TextView subtitle = findViewById(R.Ids.subtitle);
        // A null or empty subtitle leaves the view at its layout visibility.
        if (!TextUtils.isEmpty(getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(getSubtitle());
        }
    }

    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.Ids.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With no title extra the action bar title is hidden rather than showing a default.
            if (TextUtils.isEmpty(getTitleFromBundle())) {
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(getTitleFromBundle());
            }

        }
    }

    /**
     * Registered as the back-press listener in onCreate; it logs WEBVIEW_BACK_HARDWARE and then
     * closes the activity.
     */
    public void onBackButtonClicked() {
        onetAnalytics.trackEvent(Event.builder().name("WEBVIEW_BACK_HARDWARE").build());
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Injection comes after setContentView but before every step that reads injected fields.
        initializeComponent();
        initializeToolbar();
        initializeSubtitle();
        prepareIconShareVisibility();
        // On recreation the FragmentManager has already restored the fragment, and adding another
        // would stack a second one, so only the reference is recovered.
        if (savedInstanceState == null) {
            initializeFragment();
        } else {
            this.webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.Ids.fragment_container);
        }

        applyInsets();

        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);

        this.decorator.onCreate(this);
        if (appConfiguration.isAudioPlayerEnabled() && Injector.isInitialized()) {
            AudioPlayerStub.replaceByAudioPlayer(this);
        }
    }

    /**
     * Returns Unit.INSTANCE so the method fits the Kotlin function type that PDFOpener takes as
     * its fallback.
     */
    private Unit handleNewWindowRequest(String rawUrl) {
        mainUrlHandler.openUrlInNewSystemWindow(WebViewActivity.this, rawUrl);
        return Unit.INSTANCE;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);
        // The shared article menu includes a bookmark item that is hidden here; requireNonNull
        // turns a missing item into an immediate NullPointerException.
        MenuItem findItem = menu.findItem(R.Ids.action_bookmark);
        Objects.requireNonNull(findItem);
        findItem.setVisible(false);
        prepareIconsOnToolbar(menu);
        return true;
    }

    private void prepareIconShareVisibility() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BUNDLE_SHOW_SHARE_BUTTON)) {
            // Because the key is checked first, the default of true is never used;
            // shareIconRequested keeps the original request while shareIconVisible changes with
            // page loads.
            this.shareIconVisible = extras.getBoolean(BUNDLE_SHOW_SHARE_BUTTON, true);
            this.shareIconRequested = this.shareIconVisible;
        }
    }

    private void prepareIconsOnToolbar(Menu menu) {
        // Runs on each menu rebuild, so after invalidateOptionsMenu the icon follows the latest
        // shareIconVisible.
        menu.findItem(R.Ids.action_share).setVisible(this.shareIconVisible);
    }

    @Override
    public void onDestroy() {
        this.decorator.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.Ids.action_share) {
            // Shares the URL from the intent, not the page currently shown after any in-page
            // navigation.
            LinkShare.startIntent(this, getUrlFromBundle());
        }
        return true;
    }

    @Override
    public void onPause() {
        this.decorator.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.decorator.onResume();
    }

    @Override
    public void onWebViewFinishLoading() {

    }

    @Override
    public void onWebViewLoadedError(@NonNull String stringUrl) {
        // An error keeps the share icon hidden until a later load succeeds.
        setIconsStateOnToolbar(false);
    }

    @Override
    public void onWebViewLoadedSuccess(@NonNull String url) {
        // Example: an intent with showShareButton false hides the icon at load start, and this
        // check keeps it hidden after success.
        if (shareIconRequested) {
            setIconsStateOnToolbar(true);
        }
        this.decorator.onWebLoaded(url);
    }

    @Override
    public void onWebViewRequestNewWindow(@NonNull String rawUrl) {
        // PDFOpener receives the URL plus a fallback that opens it in a new system window through
        // MainUrlHandler; PDFOpener decides when the fallback runs.
        PDFOpener.openPDF(WebViewActivity.this, rawUrl, (url) -> handleNewWindowRequest(url));
    }

    @Override
    public void onWebViewStartLoading(@NonNull String stringUrl) {
        setIconsStateOnToolbar(false);
        this.decorator.onWebStart(stringUrl);
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which applies the new
     * value.
     */
    public void setIconsStateOnToolbar(boolean shareIconVisible) {
        this.shareIconVisible = shareIconVisible;
        invalidateOptionsMenu();
    }

    /**
     * The event carries the category as its name plus the intent URL and the screen's structure
     * path.
     */
    private void trackCommentsEvent(String category) {
        onetAnalytics.trackEvent(
                Event.builder()
                        .name(category)
                        .parameter("URL", getUrlFromBundle())
                        .parameter("STRUCTURE_PATH", screenTrackingData.getStructurePath())
                        .build()
        );
    }

    /**
     * Adds web-page callbacks (creation with type and URL, load start, load success) to the
     * lifecycle hooks of BaseActivityDecorator; EMPTY ignores all of them.
     */
    public interface WebActivityDecorator extends BaseActivityDecorator {

        WebActivityDecorator EMPTY = new WebActivityDecorator() {
            @Override
            public void onWebCreated(@WebViewType int webViewType, @NonNull String url) {

            }

            @Override
            public void onCreate(@NonNull Activity activity) {
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onWebStart(String url) {

            }

            @Override
            public void onWebLoaded(String url) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {

            }
        };

        void onWebCreated(@WebViewType int webViewType, @NonNull String url);

        void onWebStart(String url);

        void onWebLoaded(String url);
    }

    /**
     * Source retention limits this to build-time checks; at runtime the extra holds the plain ints
     * 0 and 1.
     */
    @IntDef({WebViewType.DEFAULT, WebViewType.FACEBOOK_COMMENTS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewType {
        int DEFAULT = 0;
        int FACEBOOK_COMMENTS = 1;
    }
}
