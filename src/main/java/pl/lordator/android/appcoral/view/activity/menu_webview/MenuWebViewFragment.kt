/*
 * Menu web view fragment that installs its own WebViewClient. Custom scripts are re-injected when
 * a page starts, when it finishes and on every navigation. Navigations are routed by the
 * configured open mode: custom tabs and external modes go to the URL handler and cancel the load,
 * while other modes either open the link as a native article or let the WebView load it.
 * pendingUrl keeps the first fall-through navigation loading in the WebView; only navigations
 * after it can open as articles.
 */
package pl.lordator.android.appcoral.view.activity.menu_webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.AppComponentImpl
import javax.inject.Inject
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.network.WebPagesUrlOpenMode

class MenuWebViewFragment: GemiusWebViewFragment() {

    @Inject
    lateinit var mainUrlHandler: MainUrlHandler

    /**
     * Null until a navigation falls through to the WebView; canOpenInApp requires it to be set.
     */
    private var pendingUrl: String? = null

    init {
        (Injector.obtain().component() as AppComponentImpl).inject(this)
    }

    override fun initializeWebViewClient(webView: WebView) {
        with(webView) {
            webView.settings.setSupportMultipleWindows(false)
            webViewClient = object: WebViewClient() {

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    injectCustomJavaScriptsToWebView(view)
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    injectCustomJavaScriptsToWebView(view)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    injectCustomJavaScriptsToWebView(view)
                    // Returning true stops the WebView from loading the URL itself.
                    return when (configuration.webPagesUrlOpenMode) {
                        WebPagesUrlOpenMode.CUSTOM_TABS, WebPagesUrlOpenMode.EXTERNAL -> {
                            // CUSTOM_TABS passes custom tabs and in-app as true, while EXTERNAL
                            // passes both as false.
                            mainUrlHandler.openUrl(
                                shouldOpenInCustomTabs = usesCustomTabs(),
                                inAppWebView = opensExternally().not(),
                                context = requireActivity(),
                                url = request?.url.toString()
                            )
                            true
                        }
                        else -> handleUrlRequest(request)
                    }
                }
            }
        }
    }

    private fun opensExternally() =
        configuration.webPagesUrlOpenMode == WebPagesUrlOpenMode.EXTERNAL

    private fun usesCustomTabs() =
        configuration.webPagesUrlOpenMode == WebPagesUrlOpenMode.CUSTOM_TABS

    private fun handleUrlRequest(request: WebResourceRequest?): Boolean {
        val canOpenInApp = canOpenInApp(request)
        return when {
            // let { true } discards the openArticle result, so the navigation is always consumed.
            canOpenInApp ->
                articleBridge.openArticle(requireActivity(), request?.url.toString(), null).let { true }
            else -> {
                // The URL is remembered and false lets the WebView load it, which also enables
                // in-app opening for later links.
                pendingUrl = request?.url.toString()
                false
            }
        }
    }

    /**
     * A null request, a disallowed URL, a filtered URL or no earlier fall-through navigation each
     * keep the load in the WebView.
     */
    private fun canOpenInApp(request: WebResourceRequest?): Boolean =
        request != null && request.url.toString().let {
            mainUrlHandler.isAllowedToOpenInApp(it) &&
                articleBridge.filterUrl(request.url.toString()) &&
                pendingUrl != null
        }
}
