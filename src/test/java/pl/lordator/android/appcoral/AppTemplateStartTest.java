package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.jallavo.sdk.JallaVo;
import com.tealium.core.Tealium;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import pl.lordator.android.appcoral.configuration.BuildConfigReader;
import pl.lordator.android.appcoral.configuration.EncryptedConfig;
import pl.lordator.android.appcoral.configuration.push.PushReceiver;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;
import pl.lordator.android.lib.paywall.preferences.internal.MemoryPreferences;

/**
 * The app template's jobs at the app's start (AppStarter): the remote configuration and the final component, the
 * trackers, in-app messages, the paywall's first refresh against the paywall stand-in, push registration with the push
 * stand-in, a push message shown and opening its story through the launcher; and the kill switch on the main screen.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class, shadows = AppTemplateStartTest.TaskStacks.class)
public class AppTemplateStartTest {

    /**
     * The framework's task stack builder starts its top activity as Android does (those below it are created only when
     * the user goes back), through its context, which Robolectric records; its own path, startActivitiesAsUser, starts
     * nothing here.
     */
    @Implements(android.app.TaskStackBuilder.class)
    public static class TaskStacks {
        @RealObject
        private android.app.TaskStackBuilder real;

        @Implementation
        protected void startActivities(Bundle options) {
            Context source = ReflectionHelpers.getField(real, "mSourceContext");
            Intent[] intents = real.getIntents();
            source.startActivity(intents[intents.length - 1], options);
        }
    }

    @Test
    public void startSetsUpTheConfigurationTrackersPaywallAndPushAndAPushMessageOpensItsStory() throws Exception {
        // What the paywall keeps in memory stays in the process; this start begins without it.
        MemoryPreferences.Companion.getNamesList().clear();
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            assertTrue(String.valueOf(started.screen()), started.screen() instanceof MainActivity);

            // The remote config fetch ended (offline here) and the final component ran every controller.
            assertTrue(((Application) started.application).ringConfiguration.isInitFinished());
            assertTrue(Injector.isInitializedAndConfigured());
            // The app's Tealium tracker was set up for this application.
            assertEquals(started.application, Tealium.Companion.get("politico_instance").getConfig().getApplication());
            // In-app messages are held back during the start and let through by the splash.
            FirebaseInAppMessaging messaging = FirebaseInAppMessaging.getInstance();
            assertFalse(messaging.areMessagesSuppressed());
            List<String> events = messaging.getTriggeredEvents();
            assertEquals("APPLICATION_LAUNCHED", events.get(events.size() - 1));

            // The paywall refreshed at the start: terms sold in the store, and nothing bought by nobody logged in.
            Paywall paywall = Injector.obtain().component().paywall();
            await(() -> paywall.getSubscriptionStatusLiveData().getValue() != null
                    && !MemoryPreferences.Companion.getNamesList().isEmpty());
            assertEquals(SubscriptionStatus.Inactive.INSTANCE, paywall.getSubscriptionStatus());
            assertEquals(List.of("premium_monthly", "all_access_yearly"), MemoryPreferences.Companion.getNamesList());
            // The ads follow the paywall: without the no-ads access they stay on.
            assertTrue(AdsManager.isAdsEnabled());

            // Firebase hands the app's messaging service a token: the push SDK registers it with the provider.
            PushReceiver receiver = Robolectric.buildService(PushReceiver.class).create().get();
            receiver.onNewToken("fcm-token-1");
            String project = BuildConfigReader.Companion.get(BuildConfigInterface.PUSH_PUSH_GO_PROJECT_ID);
            await(() -> !JallaVo.getInstance().getSubscriberId().isEmpty());
            Map<String, String> tokens = servers.push.tokens(project);
            assertEquals("fcm-token-1", tokens.get(JallaVo.getInstance().getSubscriberId()));

            // A message is shown as a notification; tapping it opens the app's launcher, which takes the linked story
            // as the push's detail and opens it above the main screen.
            receiver.onMessageReceived(new RemoteMessage.Builder("app@push").setMessageId("m1")
                    .addData("title", "Breaking").addData("message", "Summit ends").addData("link", LINK).build());
            NotificationManager notifications = started.application.getSystemService(NotificationManager.class);
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("Breaking", shadowOf(shown.get(0)).getContentTitle().toString());
            shown.get(0).contentIntent.send();
            AppStarter.follow(started, 12_000);
            Activity splash = started.activities.stream().filter(activity -> activity instanceof SplashActivity)
                    .reduce((first, last) -> last).orElseThrow();
            assertTrue(String.valueOf(started.activities), started.activities.indexOf(splash) > 0 && splash.isFinishing());
            DetailsModel details = (DetailsModel) splash.getIntent().getSerializableExtra("details");
            assertTrue(details.isFromPush());
            assertEquals(LINK, details.getCurrentDetail().getUrl());
            // The splash opens the story's detail screen.
            assertTrue(String.valueOf(started.activities), started.screen() instanceof DetailActivity);
        }
    }

    @Test
    public void killSwitchForThisVersionShowsTheHardDialogOnTheMainScreen() throws Exception {
        String[][] settings = {{"KILL_SWITCH_ON", "true"}, {"KILL_SWITCH_HARD_OPTION", "true"},
                {"KILL_SWITCH_MESSAGE", "Please update the app"},
                {"KILL_SWITCH_VERSION_CODE", String.valueOf(Integer.MAX_VALUE)}};
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            for (String[] setting : settings) {
                System.setProperty(EncryptedConfig.PROPERTY_PREFIX + setting[0], setting[1]);
            }
            AppStarter.Started started = AppStarter.start(servers);

            assertTrue(String.valueOf(started.screen()), started.screen() instanceof MainActivity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals("Please update the app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The hard dialog can't be dismissed: it has only the update button.
            assertFalse(((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).isShown());
        } finally {
            for (String[] setting : settings) {
                System.clearProperty(EncryptedConfig.PROPERTY_PREFIX + setting[0]);
            }
        }
    }

    /** The link of one of the content stand-in's stories. */
    private static final String LINK = "https://news.example.test/world/river-shipping-summit/p04k7x,101";

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
