/*
 * Web view fragment that, after the base settings are applied, replaces the web view's user agent
 * with the one the Gemius SDK provides through a callback.
 */
package pl.lordator.android.lib.apptemplate.internal

import android.webkit.WebView
import com.gemius.sdk.Config
import javax.inject.Inject
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment

open class GemiusWebViewFragment : WebViewFragment() {

    @Inject
    lateinit var articleBridge: ArticleBridge

    @Inject
    lateinit var configuration: AppTemplateApplicationConfiguration.AppConfiguration

    override fun initializeWebViewSettings(webView: WebView) {
        super.initializeWebViewSettings(webView)
        // Without an attached context the SDK is not asked, and the user agent set by the base
        // settings stays.
        context?.let {
            Config.getSdkUserAgent(it) { userAgent ->
                webView.settings.userAgentString = userAgent
            }
        }
    }

}
