package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import app.resources2.IdResources;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivity;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewFragment;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

/**
 * The web view screens as the main screen's navigation opens them: a link of the drawer's "Other" group (the content
 * stand-in's configuration) opens the web view screen on its page, with the share button once the page has loaded,
 * and the bottom bar's last item (its label and page set in the shipped settings) opens the web view screen with the
 * bottom bar on that item's page.
 */
@RunWith(AppStarter.Host.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication.class)
public class WebViewScreensTest {

    private static final String CONTACT_PAGE = "https://news.example.test/contact";
    private static final String NEWSLETTERS_PAGE = "https://news.example.test/newsletters";

    @Test
    public void drawerLinkAndBottomBarItemOpenTheirPagesInTheWebViewScreens() throws Exception {
        try (AppStarter.StandIns servers = new AppStarter.StandIns()) {
            AppStarter.Started started = AppStarter.start(servers);
            Activity main = started.screen();

            AccountSteps.INSTANCE.menuItem(started, "Contact");

            Activity page = started.screen();
            assertEquals(WebViewActivity.class, page.getClass());
            WebView view = webView(page, WebViewFragment.class);
            String loaded = shadowOf(view).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(CONTACT_PAGE));
            // the page shows and finishes loading: the share button that the link asks for appears
            shadowOf(view).getWebViewClient().onPageCommitVisible(view, loaded);
            shadowOf(view).getWebViewClient().onPageFinished(view, loaded);
            AppStarter.follow(started, 1_000);
            Toolbar toolbar = page.findViewById(R.Ids.toolbar);
            assertTrue(toolbar.getMenu().findItem(R.Ids.action_share).isVisible());
            // the secure page loads no plain-HTTP content
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
            // an intent link of the page is opened as a browser would open it, in whatever app may take it
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                    "intent://news.example.test/contact#Intent;scheme=https;package=com.android.chrome;end");
            Intent link = shadowOf(page).getNextStartedActivity();
            assertTrue(String.valueOf(link), link.hasCategory(Intent.CATEGORY_BROWSABLE));
            // turned, the screen keeps its fragment, whose new web view loads the page again; the old one is destroyed
            // (its window drawn at once, as the new screen's window focus that Robolectric's recreation waits for needs a frame)
            ShadowChoreographer.setPaused(false);
            started.shown.recreate();
            ShadowChoreographer.setPaused(true);
            assertTrue(shadowOf(webView(started.shown.get(), WebViewFragment.class)).getLastLoadedUrl().startsWith(CONTACT_PAGE));
            assertTrue(shadowOf(view).wasDestroyCalled());

            Views.click(AccountSteps.INSTANCE.viewWithText(main.findViewById(IdResources.bottom_navigation_view), "Newsletters"));
            AppStarter.follow(started, 2_000);

            page = started.screen();
            assertTrue(String.valueOf(page), page instanceof MenuWebViewActivity);
            loaded = shadowOf(webView(page, MenuWebViewFragment.class)).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(NEWSLETTERS_PAGE));
        }
    }

    /** The web view of the screen's web view fragment, which must be of the given kind. */
    private static WebView webView(Activity page, Class<? extends WebViewFragment> kind) {
        WebViewFragment fragment = (WebViewFragment) ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager()
                .getFragments().stream().filter(kind::isInstance).findFirst().orElseThrow();
        return AdsFromStartTest.find(fragment.requireView(), WebView.class);
    }
}
