package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import adserver.AdServer;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.lib.sponsoring.SponsoringBannerView;

/**
 * The ad libraries as the app's start reaches them, on the shipped settings (the splash banner on, the sponsoring
 * banner's area and slot, the lists' default ad area and slots): the launcher asks the ad server stand-in for its
 * splash ad (and reports its tracking pixel) before it goes on to the main screen, and the first section's list holds
 * the sponsoring banner, which asks for its own ad, and, in the default ad area, the ad rows of the magazine's ad
 * provider. While it waits for its ad, the launcher prefetches the first section's list, which the main screen then
 * shows.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class AdsFromStartTest {

    @Test
    public void launcherPrefetchesTheFirstListAndShowsTheSplashAdAndTheListItsBannerAndAdRows() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            // the launcher shows its ad while it waits for the link service's first session
            AppStarter.newLinkSession();
            AppStarter.Started started = AppStarter.start(servers);

            List<String> requests = servers.ads.getRequests();
            assertTrue(requests.toString(), requests.stream().anyMatch(it -> it.startsWith(AdServer.AD_PATH + "?site=appcoral&area=splash&slot0=splash")));
            assertTrue(requests.toString(), requests.contains(AdServer.BANNER_PATH));
            assertTrue(requests.toString(), requests.contains(AdServer.TRACK_PATH + "?pixel=1"));

            // The launcher, once its timeout passes, prefetches the first visible section's list (Home, whose magazine
            // widget is "magazines/main"): the data manager is asked for it once, before the launcher goes on, and the
            // main screen's list takes the prefetched one.
            List<String> log = ShadowLog.getLogs().stream().map(it -> String.valueOf(it.msg)).collect(Collectors.toList());
            int homeFetch = firstIndex(log, HOME_FETCH);
            assertTrue(homeFetch >= 0 && homeFetch < firstIndex(log, "Start next activity. Next is MainActivity"));
            assertEquals(1, log.stream().filter(it -> it.endsWith(HOME_FETCH)).count());

            Activity screen = started.screen();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            // The Home list (the first page's) has the magazine ad provider's rows: one before each section's header and
            // one after the last story; the first takes the first slot, the others the next slot numbered from 2.
            RecyclerView home = Views.all(screen.findViewById(R.Ids.view_pager), RecyclerView.class).get(0);
            List<Object> rows = Views.rows(home);
            List<Integer> expected = new ArrayList<>();
            for (int i = 1; i < rows.size(); i++) {
                if (rows.get(i) instanceof HeaderModel) {
                    expected.add(i - 1);
                }
            }
            expected.add(rows.size() - 1);
            List<Integer> ads = IntStream.range(0, rows.size()).filter(i -> rows.get(i) instanceof AdModel).boxed().collect(Collectors.toList());
            assertTrue(rows.toString(), expected.size() > 1);
            assertEquals(expected, ads);
            List<String> slots = ads.stream().map(i -> ((AdModel) rows.get(i)).getSlot()).collect(Collectors.toList());
            assertEquals(IntStream.range(0, ads.size()).mapToObj(k -> k == 0 ? "top" : "next" + (k + 1)).collect(Collectors.toList()), slots);
            // the launcher goes on once (the ad's end and the consent check both ask it to; one link service wait serves)
            assertEquals(String.valueOf(started.activities), 1, started.activities.stream().filter(it -> it instanceof MainActivity).count());
            assertNotNull(find(screen.findViewById(R.Ids.view_pager), SponsoringBannerView.class));
            // Robolectric tells only the views present when the window was shown that it is visible; the banner, a
            // row of the list, comes later. Once on screen, it asks for its ad.
            screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
            AppStarter.follow(started, 3_000);
            requests = servers.ads.getRequests();
            assertTrue(requests.toString(), requests.stream().anyMatch(it -> it.startsWith(AdServer.AD_PATH + "?site=appcoral&area=sponsoring&slot0=sponsoring")));
            // Once the reader drags the list, the ad provider asks Ad Manager for the ads of the rows near the screen:
            // the first ad row's view, scrolled into sight, is loaded with the ad unit of the site, area and slot.
            for (int i = 0; i < 8 && home.getLayoutManager().findViewByPosition(ads.get(0)) == null; i++) {
                drag(home, home.getHeight() * 2 / 3);
                AppStarter.follow(started, 500);
            }
            boolean loaded = AppStarter.until(() -> Views.all(home, AdManagerAdView.class).stream().anyMatch(it -> FIRST_AD_UNIT.equals(it.getAdUnitId())));
            assertTrue(Views.all(home, AdManagerAdView.class).stream().map(AdManagerAdView::getAdUnitId).collect(Collectors.toList()).toString(), loaded);
        }
    }

    /** The data manager's log line of a fetch of the Home section's list. */
    private static final String HOME_FETCH = "Starting getSectionsList for: main";

    /** The ad unit of the Home list's first ad row: Ad Manager's network id, the site, the default area (the content stand-in's Home section names none), the first slot. */
    private static final String FIRST_AD_UNIT = "/1234/appcoral/other/top";

    /** Drags the list up by the pixels as a finger would, slowly, and holds still before lifting (so it doesn't fling). */
    private static void drag(RecyclerView list, int pixels) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 5f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 25; step++) {
            float moved = pixels * Math.min(step, 20) / 20f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50L, MotionEvent.ACTION_MOVE, x, y - moved, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1_300L, MotionEvent.ACTION_UP, x, y - pixels, 0));
    }

    private static int firstIndex(List<String> log, String end) {
        return IntStream.range(0, log.size()).filter(i -> log.get(i).endsWith(end)).findFirst().orElse(-1);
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
