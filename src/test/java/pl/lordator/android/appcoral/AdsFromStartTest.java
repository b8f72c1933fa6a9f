package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import adserver.AdServer;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.lib.sponsoring.SponsoringBannerView;

/**
 * The ad libraries as the app's start reaches them, with the splash banner and the sponsoring banner switched on in the
 * settings: the launcher asks the ad server stand-in for its splash ad (and reports its tracking pixel) before it goes
 * on to the main screen, and the first section's list holds the sponsoring banner, which asks for its own ad.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class AdsFromStartTest {

    @Test
    public void launcherShowsTheSplashAdAndTheListItsSponsoringBanner() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            servers.setting(BuildConfigInterface.ADVERTISEMENT_SITE, "start-site");
            servers.setting(BuildConfigInterface.SPLASH_BANNER_ENABLED, "true");
            servers.setting(BuildConfigInterface.SPLASH_BANNER_AREA, "splash-area");
            servers.setting(BuildConfigInterface.SPLASH_BANNER_SLOT, "splash-slot");
            // the launcher shows its ad once its own timeout passes while it still waits (for the link service)
            servers.setting(BuildConfigInterface.SPLASH_TIMEOUT_IN_SECONDS, "0");
            servers.setting(BuildConfigInterface.SPONSORING_BANNER_AREA, "sponsor-area");
            servers.setting(BuildConfigInterface.SPONSORING_BANNER_SLOT, "sponsor-slot");

            AppStarter.Started started = AppStarter.start(servers);

            List<String> requests = servers.ads.getRequests();
            assertTrue(requests.toString(), requests.stream().anyMatch(it -> it.startsWith(AdServer.AD_PATH + "?site=start-site&area=splash-area&slot0=splash-slot")));
            assertTrue(requests.toString(), requests.contains(AdServer.BANNER_PATH));
            assertTrue(requests.toString(), requests.contains(AdServer.TRACK_PATH + "?pixel=1"));

            Activity screen = started.screen();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            // the launcher goes on once (the ad's end and the consent check both ask it to; one link service wait serves)
            assertEquals(String.valueOf(started.activities), 1, started.activities.stream().filter(it -> it instanceof MainActivity).count());
            assertNotNull(find(screen.findViewById(R.Ids.view_pager), SponsoringBannerView.class));
            // Robolectric tells only the views present when the window was shown that it is visible; the banner, a
            // row of the list, comes later. Once on screen, it asks for its ad.
            screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
            AppStarter.follow(started, 3_000);
            requests = servers.ads.getRequests();
            assertTrue(requests.toString(), requests.stream().anyMatch(it -> it.startsWith(AdServer.AD_PATH + "?site=start-site&area=sponsor-area&slot0=sponsor-slot")));
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
