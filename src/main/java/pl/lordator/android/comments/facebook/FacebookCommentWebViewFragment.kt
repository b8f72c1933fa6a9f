/*
 * Hosts a web view for the comments plugin and watches the pages it finishes loading. After a
 * short delay it reloads the page or finishes the host activity, depending on which popup-closing
 * marker the finished URL contains.
 */
package pl.lordator.android.comments.facebook

import android.os.Handler
import android.webkit.WebView
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment

class FacebookCommentWebViewFragment : WebViewFragment() {

    companion object {
        const val LIKE = "/plugins/close_popup.php?prev_url"
        const val LOGIN_PAGE = "/plugins/close_popup.php?reload"
        const val DELAY_MILLIS = 200
    }

    override fun initializeWebViewClient(webView: WebView) {
        webView.webViewClient = FacebookCommentWebViewClient()
    }

    inner class FacebookCommentWebViewClient : WebViewFragmentClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            when {
                // LOGIN_PAGE is checked before LIKE, so a URL containing both markers reloads
                // rather than closes. Any other URL does nothing.
                url.contains(LOGIN_PAGE) -> Handler().postDelayed({ loadWebPage() }, DELAY_MILLIS.toLong())
                url.contains(LIKE) -> Handler().postDelayed({ activity?.finish() }, DELAY_MILLIS.toLong())
                else -> { }
            }
        }
    }
}
