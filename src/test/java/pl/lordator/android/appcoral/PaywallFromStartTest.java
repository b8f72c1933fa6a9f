package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import app.resources2.IdResources;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView;
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;

/**
 * The paywall as the app reaches it: a paid story (the content stand-in's story flagged "premium", in the World
 * section that the bottom bar's "Latest" opens) asks the composer of the paywall stand-in, which shows its offer to a
 * reader without access; the offer opens over the article, whose paid part stays hidden, and its buy button goes to
 * Play Billing, which sells nothing here: the purchase fails and the story stays locked.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The video player builds its data provider once per class loader, at its first player (an article's header
// holds one): instrumenting its package gives this class a sandbox of its own, so the player's tests build theirs.
@Config(application = PoliticoApplication.class, instrumentedPackages = "com.evrolio.player")
public class PaywallFromStartTest {

    private static final String STORY = "Summit ends with a joint statement on river shipping";
    /** The paid part of the story, after its paywall block. */
    private static final String PAID = "The rules take effect in the spring";

    /** The web view of the paywall dialog shown over the screen (the detail screen, the paid screen), or null. */
    static WebView offer(Activity screen) {
        List<PaymentBlockView> blocks = Views.all(screen.findViewById(R.Ids.dialog_container), PaymentBlockView.class);
        return blocks.isEmpty() ? null : Views.all(blocks.get(0), WebView.class).get(0);
    }

    /** The offer's buy button: the monthly term, sold in the store as premium_monthly; the store is asked for the
     * product, and has none to sell here. */
    static void buyMonthly(WebView offer) throws Exception {
        shadowOf(offer).getWebViewClient().shouldOverrideUrlLoading(offer, "piano-ras://buy?termId=TMONTH&productId=premium_monthly");
        assertTrue(AppStarter.until(() -> ShadowLog.getLogs().stream()
                .anyMatch(it -> String.valueOf(it.msg).contains("Billing client buyer error: Error fetching SkuDetails"))));
    }

    private static boolean shows(View view, String start) {
        return AppStarter.texts(view).stream().anyMatch(it -> it.startsWith(start));
    }

    @Test
    public void paidStoryShowsTheOfferWhoseBuyReachesBillingWhichSellsNothing() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            started.screen().findViewById(IdResources.bottom_menu_latest_news).performClick();
            AppStarter.follow(started, 5_000);
            View list = started.screen().getWindow().getDecorView();
            Views.click(Views.text(list, STORY));
            AppStarter.follow(started, 5_000);
            assertTrue(String.valueOf(started.screen()), started.screen() instanceof DetailActivity);
            DetailActivity detail = (DetailActivity) started.screen();

            // the composer's offer for a reader without access, in the dialog over the article
            assertTrue(AppStarter.until(() -> offer(detail) != null));
            WebView page = offer(detail);
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith(servers.paywall.getBaseUrl() + "offer/OTPREMIUM"));
            View pager = detail.findViewById(R.Ids.detail_pager);
            Views.text(pager, "Six countries agreed");
            assertFalse(shows(pager, PAID));

            buyMonthly(page);
            // the article asks the composer again after the failed purchase: still no access, the offer stays, the paid
            // part locked
            AppStarter.follow(started, 3_000);
            assertEquals(SubscriptionStatus.Inactive.INSTANCE, Injector.obtain().component().paywall().getSubscriptionStatus());
            assertTrue(offer(detail) != null && offer(detail).isShown());
            assertFalse(shows(pager, PAID));
        }
    }

    @Test
    public void anImageOfTheOfferThatFailsToLoadLeavesTheOfferOpen() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            started.screen().findViewById(IdResources.bottom_menu_latest_news).performClick();
            AppStarter.follow(started, 5_000);
            Views.click(Views.text(started.screen().getWindow().getDecorView(), STORY));
            AppStarter.follow(started, 5_000);
            DetailActivity detail = (DetailActivity) started.screen();
            assertTrue(AppStarter.until(() -> offer(detail) != null));
            WebView page = offer(detail);
            // the offer page reports its height (through the script the block injects, which no web view runs here):
            // the dialog opens over the article, which it hides from accessibility services
            ((PaymentBlockView.WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).onContentHeightMeasured(300);
            View pager = detail.findViewById(R.Ids.detail_pager);
            assertTrue(AppStarter.until(() -> pager.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS));

            // one of the page's images fails to load
            shadowOf(page).getWebViewClient().onReceivedError(page, new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse(servers.paywall.getBaseUrl() + "offer/missing.png"); }
                @Override public boolean isForMainFrame() { return false; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return false; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
            }, new WebResourceError() {
                @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
                @Override public CharSequence getDescription() { return "not found"; }
            });
            AppStarter.follow(started, 1_000);
            // the offer stays open over the article, which stays hidden from accessibility services
            assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, pager.getImportantForAccessibility());
        }
    }
}
