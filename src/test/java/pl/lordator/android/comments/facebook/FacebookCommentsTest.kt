/*
 * Puts web view fragments in a plain FragmentActivity under Robolectric and checks what their
 * WebView ends up showing or loading. show attaches a fragment and idles the main looper before
 * anything is read from its view. One test builds the comments HTML from an asset and checks what
 * is written into it and the base URL it loads under. The other gives an empty URL and expects the
 * error view.
 */
package pl.lordator.android.comments.facebook

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.webview.WebViewConfiguration
import app.webview.WebViewConfigurationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lordator.android.lib.errorview.ErrorView
import pl.lordator.android.webview.R
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = FacebookCommentsTest.WebViewApp::class)
class FacebookCommentsTest {

    /** The app side of the web view screens: the application gives the web view configuration. */
    class WebViewApp : Application(), WebViewConfigurationProvider {
        /**
         * The test application implements the provider the web view screens take their
         * configuration from, and returns a default WebViewConfiguration.
         */
        override fun createWebViewConfiguration() = WebViewConfiguration()
    }

    /**
     * Implements the fragment's listener and ignores requests for a new window.
     */
    class HostActivity : FragmentActivity(), WebViewFragment.OnWebViewFragmentListener {
        override fun onWebViewRequestNewWindow(url: String) {}
    }

    private fun show(fragment: WebViewFragment): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs what the fragment posted to the main thread, so its views
        // and load calls are done before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun commentsPageIsBuiltFromTheAssetAndLoadedUnderTheArticleUrl() {
        val url = "https://www.example.com/article/1"
        // The activity is only created, not set up, because here it just supplies the AssetManager
        // that reads the template.
        val activity = Robolectric.buildActivity(HostActivity::class.java).get()
        val html = FacebookComments(FacebookConfiguration(facebookAppId = "4242"))
            .createFacebookCommentHtmlFromUrl(activity.assets, url, "<h2>Komentarze</h2>")
        val fragment = FacebookCommentWebViewFragment().apply {
            arguments = WebViewFragment.createArguments(url, false, false, false, html, true)
        }

        show(fragment)

        val webView = fragment.requireView().requireViewById<android.webkit.WebView>(R.id.web_view)
        // Robolectric records the last loadDataWithBaseURL call. The base URL must be the article
        // URL, and the HTML must carry that URL in data-href, the app id, the post count and the
        // given header.
        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals(url, loaded.baseUrl)
        assertTrue(loaded.data.contains("data-href=\"$url\""))
        assertTrue(loaded.data.contains("appId=4242"))
        assertTrue(loaded.data.contains("data-numposts=\"5\""))
        assertTrue(loaded.data.contains("<h2>Komentarze</h2>"))
    }

    @Test
    fun pageWithoutUrlShowsTheErrorView() {
        val fragment = WebViewFragment().apply {
            // createArguments gets an empty URL and no HTML. The fragment is expected to show its
            // error view and hide the web view.
            arguments = WebViewFragment.createArguments("", false, false, false)
        }

        show(fragment)

        val errorView = fragment.requireView().requireViewById<ErrorView>(R.id.web_view_error)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.web_view).visibility)
    }
}
