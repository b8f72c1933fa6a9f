package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;

/**
 * The app's start as the manifest joins it (AppStarter): PoliticoApplication, the launcher, and the main screen with
 * the sections of the content stand-in's app configuration as tabs and the first section's stories in its list; and
 * that list's refresh, when the screen is left before its answer.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheMainScreenWithTheSectionsAndTheFirstSectionsStories() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);

            assertTrue(started.application instanceof PoliticoApplication);
            Activity screen = started.screen();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            TabLayout tabs = screen.findViewById(R.Ids.tabs);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            assertEquals(List.of(SECTIONS), titles);
            List<String> texts = new ArrayList<>();
            AppStarter.until(() -> {
                texts.clear();
                texts.addAll(AppStarter.texts(screen.findViewById(R.Ids.view_pager)));
                return texts.contains(FIRST_STORY);
            });
            assertTrue(texts.toString(), texts.contains(FIRST_STORY));
        }
    }

    @Test
    public void aRefreshLeftBeforeItsAnswerEndsWhenTheScreenIsBack() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            Activity screen = started.screen();
            // The first page's list, pulled down: the pull shows the spinner and calls the list's refresh listener.
            SwipeRefreshLayout pull = Views.all(screen.findViewById(R.Ids.view_pager), SwipeRefreshLayout.class).get(0);
            Views.text(pull, FIRST_STORY);
            pull.setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
            // The screen is left before the answer (the list drops its fetch) and comes back.
            started.shown.pause().resume();
            assertTrue("the refresh never ended", AppStarter.until(() -> !pull.isRefreshing()));
        }
    }

    /** The magazines of the stand-in's app configuration (content.json), and the first story of the first one's lead section. */
    private static final String[] SECTIONS = {"Home", "Politics"};
    private static final String FIRST_STORY = "Markets close higher as energy prices ease";
}
