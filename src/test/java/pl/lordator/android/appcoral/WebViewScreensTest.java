package pl.lordator.android.appcoral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.resources2.IdRes2;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewActivity;
import pl.lordator.android.appcoral.view.activity.menu_webview.MenuWebViewFragment;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

/**
 * The web view screens as the main screen's navigation opens them: a link of the drawer's "Other" group (the content
 * stand-in's configuration) opens the web view screen on its page, and the bottom bar's last item (its page set in the
 * settings) opens the web view screen with the bottom bar on that item's page.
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
            servers.setting(BuildConfigInterface.LAST_BOTTOM_BAR_ELEMENT_LABEL, "Newsletters");
            servers.setting(BuildConfigInterface.LAST_BOTTOM_BAR_ELEMENT_CONTENT_URL, NEWSLETTERS_PAGE);
            AppStarter.Started started = AppStarter.start(servers);
            Activity main = started.screen();

            item(main.findViewById(R.Ids.navigation_view), "Contact").performClick();
            AppStarter.follow(started, 2_000);

            Activity page = started.screen();
            assertEquals(WebViewActivity.class, page.getClass());
            String loaded = shadowOf(webView(page, WebViewFragment.class)).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(CONTACT_PAGE));

            main.findViewById(IdRes2.bottom_menu_last_item).performClick();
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

    /** The clickable row holding the given text. */
    private static View item(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
