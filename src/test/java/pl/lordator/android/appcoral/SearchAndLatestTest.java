package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import app.resources2.IdResources;
import contentserver.ContentGraph;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekErrorItemModel;

/**
 * The main screen's ways to other lists: the toolbar's search button opens the search screen, whose phrase finds
 * the content stand-in's stories and opens the one clicked; the bottom bar's "Latest" opens its section's list, with
 * the news list's ad row and its sponsoring banner.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The video player builds its data provider once per class loader, at its first player (an article's header
// holds one): instrumenting its package gives this class a sandbox of its own, so the player's tests build theirs.
@Config(application = PoliticoApplication.class, instrumentedPackages = "com.evrolio.player")
public class SearchAndLatestTest {

    @Test
    public void searchFindsThePhrasesStoriesAndOpensTheOneClicked() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            View results = search(started, "budget");
            Views.click(Views.text(results, "Parliament passes the budget"));
            AppStarter.follow(started, 5_000);
            Activity detail = started.screen();
            assertTrue(String.valueOf(detail), detail instanceof DetailActivity);
            Views.text(detail.findViewById(R.Ids.detail_pager), "Lawmakers approved next year's budget");
        }
    }

    /** Opens the search screen with the main screen's toolbar button and searches the phrase; the results' view. */
    static View search(AppStarter.Started started, String phrase) throws Exception {
        ViewGroup buttons = started.screen().findViewById(R.Ids.toolbar_buttons_container);
        Views.click(buttons.getChildAt(0));
        AppStarter.follow(started, 3_000);
        Activity search = started.screen();
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        ((SearchView) search.findViewById(R.Ids.search)).setQuery(phrase, true);
        return search.findViewById(R.Ids.content_screen);
    }

    @Test
    public void latestTabOpensItsSectionsList() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            started.screen().findViewById(IdResources.bottom_menu_latest_news).performClick();
            AppStarter.follow(started, 5_000);
            Activity latest = started.screen();
            assertTrue(String.valueOf(latest), latest instanceof SubcategoryActivity);
            // the stand-in's "World" section, which the special menu's "latest_news" item names
            Views.text(latest.getWindow().getDecorView(), "Summit ends with a joint statement on river shipping");
            // The list's ad provider (in the item's ad area, "latest") puts an ad row after the first three stories; the
            // section has three, so the list ends with it, shown as an ad view. The sponsoring banner stands second.
            RecyclerView list = Views.all(latest.getWindow().getDecorView(), RecyclerView.class).get(0);
            List<Object> rows = Views.rows(list);
            assertEquals(rows.toString(), List.of(false, false, false, false, true),
                    rows.stream().map(row -> row instanceof AdModel).collect(Collectors.toList()));
            assertTrue(rows.toString(), rows.get(1) instanceof SponsoringBannerModel);
            assertTrue(String.valueOf(list.getLayoutManager().findViewByPosition(4)), list.getLayoutManager().findViewByPosition(4) instanceof AdView);
        }
    }

    @Test
    public void latestTabOfASectionWithNoStoriesShowsNoError() throws Exception {
        // the stand-in's content with no stories (yet) in the "World" section
        JSONObject data = new JSONObject(new String(ContentGraph.class.getResourceAsStream("content.json").readAllBytes(), StandardCharsets.UTF_8));
        JSONArray sections = data.getJSONArray("sections");
        for (int i = 0; i < sections.length(); i++) {
            if (sections.getJSONObject(i).getString("code").equals("world")) {
                sections.getJSONObject(i).put("stories", new JSONArray());
            }
        }
        ContentGraph content = ContentGraph.Companion.load(new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8)));
        try (AppStarter.StandIns servers = new AppStarter.StandIns(content)) {
            AppStarter.Started started = AppStarter.start(servers);
            started.screen().findViewById(IdResources.bottom_menu_latest_news).performClick();
            AppStarter.follow(started, 5_000);
            Activity latest = started.screen();
            assertTrue(String.valueOf(latest), latest instanceof SubcategoryActivity);
            // the empty list is shown as such, without the list's error row
            RecyclerView list = Views.all(latest.getWindow().getDecorView(), RecyclerView.class).get(0);
            List<Object> rows = Views.rows(list);
            assertTrue(rows.toString(), rows.stream().noneMatch(row -> row instanceof SneakPeekErrorItemModel));
        }
    }
}
