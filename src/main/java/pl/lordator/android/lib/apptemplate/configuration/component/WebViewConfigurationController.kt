/*
 * Builds the WebView configuration, adding JavaScript that writes cookies for the account email,
 * login state and subscription state, plus a fixed mobile-app marker cookie.
 * createWebViewConfiguration assembles the first request configuration. It then subscribes to
 * paywall and account LiveData, so that each distinct change replaces that request configuration
 * with one rebuilt from current values. The account and paywall fields must be injected before any
 * method here is called.
 */
package pl.lordator.android.lib.apptemplate.configuration.component

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import javax.inject.Inject

import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.paywall.Paywall

import app.webview.WebViewAdditions
import app.webview.WebViewConfiguration

class WebViewConfigurationController @Inject constructor() {

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var paywall: Paywall

    //region Cookies
    private fun getAdditionalScripts(jsFunctionsProvider: WebViewAdditions): List<String> {
        // The order is provider scripts, then the account and subscription cookies, then the
        // marker cookie. Each call reads account and paywall afresh.
        return jsFunctionsProvider.scripts + getAdditionalPremiumScripts() + getAdditionalStandardWebViewScripts()
    }

    private fun getAdditionalPremiumScripts(): List<String> {
        return listOf(
            """
            ${setCookie(MOBILE_APP_USER_EMAIL_COOKIE, account.email)}
            ${setCookie(MOBILE_APP_IS_LOGGED_IN_COOKIE, account.isLogged.toInt)}
            ${setCookie(MOBILE_APP_SUB_ACTIVE_COOKIE, paywall.subscriptionStatus.isActive().toInt)}
        """
        )
    }

    private fun getAdditionalStandardWebViewScripts(): List<String> {
        return listOf(
            """
            ${setCookie(MOBILE_APP_COOKIE, 1)}
        """
        )
    }

    /**
     * Maps true to 1 and false to 0, so flags appear as numeric cookie values.
     */
    private val Boolean.toInt: Int
        get() = if (this) 1 else 0

    /**
     * A null value writes the key with an empty value that expires at the Unix epoch, which
     * removes the cookie. Any other value writes a session cookie. For example,
     * setCookie("is_m_app", 1) gives document.cookie = 'is_m_app=1';.
     */
    private fun setCookie(key: String, value: Any?): String {
        return when (value) {
            null -> """document.cookie = '$key=; expires=$EXPIRED_COOKIE_DATE;';"""
            else -> """document.cookie = '$key=$value';"""
        }
    }
    //endregion

    //region WebViewConfiguration
    fun createWebViewConfiguration(
        darkThemeEnabled: Boolean,
        webViewJavaScriptFunctionsProvider: WebViewAdditions
    ): WebViewConfiguration {
        val webViewConfiguration = WebViewConfiguration(
            webViewSettings = WebViewConfiguration.WebViewSettings(
                builtInZoomControls = false,
                enableDarkTheme = darkThemeEnabled
            ),
            webViewRequestConfiguration = WebViewConfiguration.WebViewRequestConfiguration(
                additionalJavaScripts = getAdditionalScripts(webViewJavaScriptFunctionsProvider),
                additionalHeaders = webViewJavaScriptFunctionsProvider.headers,
                additionalUrlParameters = webViewJavaScriptFunctionsProvider.urlParameters
            )
        )
        // LiveData.observeForever must run on the main thread, so this method has to be called
        // there.
        paywall.subscriptionStatusLiveData.updateCookiesOnDistinctChanges(webViewConfiguration, webViewJavaScriptFunctionsProvider)
        account.accountEvent.updateCookiesOnDistinctChanges(webViewConfiguration, webViewJavaScriptFunctionsProvider)
        return webViewConfiguration
    }

    private fun LiveData<*>.updateCookiesOnDistinctChanges(
        webViewConfiguration: WebViewConfiguration,
        webViewJavaScriptFunctionsProvider: WebViewAdditions
    ) = distinctUntilChanged().observeForever {
        webViewConfiguration.webViewRequestConfiguration = WebViewConfiguration.WebViewRequestConfiguration(
            additionalJavaScripts = getAdditionalScripts(webViewJavaScriptFunctionsProvider),
            additionalHeaders = webViewJavaScriptFunctionsProvider.headers,
            additionalUrlParameters = webViewJavaScriptFunctionsProvider.urlParameters
        )
    }
    //endregion

    companion object {

        private const val MOBILE_APP_COOKIE = "is_m_app"
        private const val MOBILE_APP_USER_EMAIL_COOKIE = "m_app_user_email"
        private const val MOBILE_APP_IS_LOGGED_IN_COOKIE = "is_m_app_logged_in"
        private const val MOBILE_APP_SUB_ACTIVE_COOKIE = "is_m_app_sub_active"
        private const val EXPIRED_COOKIE_DATE = "Thu, 01 Jan 1970 00:00:00 UTC"
    }
}
