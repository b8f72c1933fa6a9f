package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.tag.NewsListFromTagActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.article.presentation.view.component.block.ImageBlockView;
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity;
import pl.lordator.android.lib.article.presentation.view.component.header.ImageHeaderView;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedItemView;
import pl.lordator.android.lib.article.presentation.view.component.text.TextViewLinkMovementMethod;
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;

/**
 * The article screen as the app reaches it: a story row of the main screen's list opens the detail screen with the
 * story from the content stand-in, its pager turns to the list's next story, and from the article the image opens
 * the gallery, a link to a topic the topic's list, and a related story its own article, whose list and table show;
 * a story found by search carries a quiz that scores the reader's answer, another the paywall's offer in its payment
 * block.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The video player builds its data provider once per class loader, at its first player (an article's header
// holds one): instrumenting its package gives this class a sandbox of its own, so the player's tests build theirs.
@Config(application = PoliticoApplication.class, instrumentedPackages = "com.evrolio.player")
public class ArticleScreenTest {

    private static final String STORY = "Parliament passes the budget after an all-night session";
    private static final String QUIZ = "Quiz: how well do you know this year's films?";
    /** A story of the topic "Climate", on which the paywall stand-in shows its inline offer. */
    private static final String CLIMATE = "Coastal cities test floating flood barriers";
    /** A story flagged "opinion", of the topic "Politics". */
    private static final String OPINION = "Opinion: why the budget debate matters for small towns";

    /** Starts the app and clicks the story's row in the main screen's list; the detail screen it opens. */
    private static DetailActivity openStory(AppStarter.Started started) throws Exception {
        // the list's stories may come after the main screen opened: Views.text waits for them
        Views.click(Views.text(started.screen().findViewById(R.Ids.view_pager), STORY));
        AppStarter.follow(started, 5_000);
        Activity screen = started.screen();
        assertTrue(String.valueOf(screen), screen instanceof DetailActivity);
        return (DetailActivity) screen;
    }

    /** The article page of a story that a search for the phrase finds, opened from the results. */
    private static View openFound(AppStarter.Started started, String phrase, String title) throws Exception {
        Views.click(Views.text(SearchAndLatestTest.search(started, phrase), title));
        AppStarter.follow(started, 5_000);
        return page((DetailActivity) started.screen());
    }

    /** The article page the detail pager shows. */
    private static View page(DetailActivity detail) {
        ViewPager pager = detail.findViewById(R.Ids.detail_pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    @Test
    public void storyRowOpensItsArticleAndThePagerTurnsToTheListsNextStory() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            DetailActivity detail = openStory(started);
            View article = page(detail);
            assertEquals(STORY, Views.text(article, STORY).getText().toString());
            Views.text(article, "Lawmakers approved next year's budget");
            // the story's header image has one caption area
            ImageHeaderView header = Views.all(article, ImageHeaderView.class).get(0);
            assertEquals(1, Views.all(header, View.class).stream()
                    .filter(view -> view.getId() == pl.lordator.android.lib.article.R.id.header_caption).count());

            ViewPager pager = detail.findViewById(R.Ids.detail_pager);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            AppStarter.follow(started, 3_000);
            Views.text(page(detail), "Coastal cities test floating flood barriers");
        }
    }

    @Test
    public void articleImageOpensTheGalleryOfTheArticlesImages() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            DetailActivity detail = openStory(started);
            for (ImageBlockView image : Views.all(page(detail), ImageBlockView.class)) {
                if (image.isShown()) {
                    Views.click(image);
                    break;
                }
            }
            AppStarter.follow(started, 3_000);
            Activity gallery = started.screen();
            assertTrue(String.valueOf(gallery), gallery instanceof GalleryActivity);
            TextView title = gallery.findViewById(pl.lordator.android.lib.article.R.id.toolbar_title);
            // the header's image and the body's, the body's shown
            assertEquals("2 / 2", title.getText().toString());
            ViewPager images = gallery.findViewById(pl.lordator.android.lib.article.R.id.pager);
            images.setCurrentItem(0);
            AppStarter.follow(started, 1_000);
            assertEquals("1 / 2", title.getText().toString());
        }
    }

    @Test
    public void linkToATopicOpensTheTopicsList() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            DetailActivity detail = openStory(started);
            View article = page(detail);
            // the article's blocks appear as the reader scrolls down to them
            ((NestedScrollView) article.findViewById(pl.lordator.android.lib.article.R.id.article_scroll_view)).fullScroll(View.FOCUS_DOWN);
            AppStarter.follow(started, 1_000);
            tapLink(Views.text(article, "The opposition said"));
            AppStarter.follow(started, 5_000);
            Activity list = started.screen();
            assertTrue(started.activities + " " + started.notes, list instanceof NewsListFromTagActivity);
            // the stories of the stand-in's topic "Politics"
            Views.text(list.getWindow().getDecorView(), "Five questions about the new electoral map");
            // its opinion story: the article's title carries the app's opinion label, as the list's row does
            TextView[] row = new TextView[1];
            assertTrue(AppStarter.until(() -> (row[0] = Views.all(list.getWindow().getDecorView(), TextView.class).stream()
                    .filter(it -> it.isShown() && it.getText().toString().contains(OPINION)).findFirst().orElse(null)) != null));
            Views.click(row[0]);
            AppStarter.follow(started, 5_000);
            Views.text(page((DetailActivity) started.screen()), "Opinion | " + OPINION);
        }
    }

    @Test
    public void relatedStoryOpensItsArticle() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            DetailActivity detail = openStory(started);
            View article = page(detail);
            // the related section loads as the reader comes near it
            NestedScrollView scroll = article.findViewById(pl.lordator.android.lib.article.R.id.article_scroll_view);
            scroll.fullScroll(View.FOCUS_DOWN);
            AppStarter.follow(started, 3_000);
            RelatedItemView first = null;
            for (RelatedItemView item : Views.all(article, RelatedItemView.class)) {
                if (item.isShown() && item.hasOnClickListeners()) {
                    first = item;
                    break;
                }
            }
            assertTrue("no related story shown", first != null);
            first.performClick();
            AppStarter.follow(started, 5_000);
            Activity related = started.screen();
            assertTrue(String.valueOf(related), related instanceof DetailActivity && related != detail);
            // the stand-in's story most like this one (shared topic and author)
            View relatedArticle = page((DetailActivity) related);
            Views.text(relatedArticle, "The electoral commission has redrawn eleven districts");
            // its ordered list and its table
            ((NestedScrollView) relatedArticle.findViewById(pl.lordator.android.lib.article.R.id.article_scroll_view)).fullScroll(View.FOCUS_DOWN);
            Views.text(relatedArticle, "Which towns move?");
            Views.text(relatedArticle, "Seats before");
        }
    }

    @Test
    public void quizOfAStoryFoundBySearchCountsTheReadersAnswer() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            View article = openFound(started, "quiz", QUIZ);
            ((NestedScrollView) article.findViewById(pl.lordator.android.lib.article.R.id.article_scroll_view)).fullScroll(View.FOCUS_DOWN);
            // the stand-in's quiz of one question, scored by points
            Views.text(article, "Which film opened the festival?");
            Views.text(article, "Questions left: 1");
            Views.click(Views.text(article, "A silent classic"));
            // the right answer's point, and the summary of the score's range
            Views.text(article, "1 point");
            Views.text(article, "Film buff");
        }
    }

    @Test
    public void paywallsInlineOfferShowsInThePaymentBlockWhoseBuyReachesBillingWhichSellsNothing() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            View article = openFound(started, "flood", CLIMATE);
            // the composer's inline offer for a reader without access, loaded into the article's payment block
            WebView[] offer = new WebView[1];
            assertTrue("no offer in the payment block", AppStarter.until(() -> (offer[0] = offer(article)) != null));
            String url = shadowOf(offer[0]).getLastLoadedUrl();
            assertTrue(url, url.startsWith(servers.paywall.getBaseUrl() + "offer/OTCLIMATE"));
            PaywallFromStartTest.buyMonthly(offer[0]);
            assertEquals(SubscriptionStatus.Inactive.INSTANCE, Injector.obtain().component().paywall().getSubscriptionStatus());
        }
    }

    /** The web view of the article's payment block, once shown with a page loaded, or null. */
    private static WebView offer(View article) {
        for (PaymentBlockView block : Views.all(article, PaymentBlockView.class)) {
            if (block.isShown() && shadowOf(block.getWebView()).getLastLoadedUrl() != null) {
                return block.getWebView();
            }
        }
        return null;
    }

    /** A tap on the text's first link: the text view hands the link's address on as its link movement does. */
    private static void tapLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        URLSpan link = spanned.getSpans(0, spanned.length(), URLSpan.class)[0];
        ((TextViewLinkMovementMethod.OnTextViewClickMovementListener) text).onLinkClicked(link.getURL());
    }
}
