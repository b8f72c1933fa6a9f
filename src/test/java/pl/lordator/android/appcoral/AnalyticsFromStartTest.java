package pl.lordator.android.appcoral;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import pl.lordator.android.lib.apptemplate.R;

/**
 * The analytics fan-out as the app sets it up at its start, on the shipped settings (analytics on, the tracking SDK's
 * tenant and key, the Tealium account): the first section's list reports LIST_LOADED through OnetAnalytics, and each
 * tracker the app added gets it: the Tealium tracker tracks it (the Tealium stand-in writes what it tracks to Logcat)
 * and the ring tracker reports the list's page view, in the list's ad area, to the tracking SDK (whose reports the
 * app's log listener writes to Logcat). The Firebase tracker gets it too, but Firebase Analytics drops it here: no
 * measurement service runs under Robolectric. Scrolling that magazine list down to its section headers reports the
 * lowest section reached, which the Tealium tracker tracks too; a story opened from the list reports DETAIL_LOADED.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class AnalyticsFromStartTest {

    @Test
    public void listAndArticleLoadsReachEachTracker() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            Activity screen = started.screen();

            List<String> tealium = ShadowLog.getLogsForTag("Tealium").stream().map(it -> it.msg).collect(Collectors.toList());
            assertTrue(tealium.toString(), tealium.stream().anyMatch(it -> it.contains("tealium_event=LIST_LOADED") && it.contains("LIST_NAME=Home")));
            List<String> log = ShadowLog.getLogs().stream().map(it -> String.valueOf(it.msg)).collect(Collectors.toList());
            assertTrue(log.stream().anyMatch(it -> it.endsWith("page view home reloaded=false area=other")));

            assertTrue(AppStarter.until(() -> {
                Views.all(screen.findViewById(R.Ids.view_pager), RecyclerView.class).stream()
                        .filter(View::isShown).findFirst().ifPresent(list -> list.scrollBy(0, 300));
                return ShadowLog.getLogsForTag("Tealium").stream().anyMatch(it -> it.msg.contains("tealium_event=LIST_LOWEST_SECTION_REACHED")
                        && it.msg.contains("LIST_NAME=Home") && it.msg.contains("SECTION_CODENAME=world"));
            }));

            // Back at the top, the list's first story opens its article, whose DETAIL_LOADED each tracker gets too: the
            // Tealium tracker tracks it and the ring tracker reports the article's content page view.
            Views.all(screen.findViewById(R.Ids.view_pager), RecyclerView.class).forEach(list -> list.scrollToPosition(0));
            Views.click(Views.text(screen.findViewById(R.Ids.view_pager), STORY));
            AppStarter.follow(started, 3_000);
            assertTrue(ShadowLog.getLogsForTag("Tealium").stream().anyMatch(it -> it.msg.contains("tealium_event=DETAIL_LOADED")));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(it -> String.valueOf(it.msg).contains("content page view " + STORY_ID)));
        }
    }

    /** The first story of the content stand-in's Home list, and its id. */
    private static final String STORY = "Markets close higher as energy prices ease";
    private static final String STORY_ID = "5d3e9b70-0000-4000-8000-000000000005";
}
