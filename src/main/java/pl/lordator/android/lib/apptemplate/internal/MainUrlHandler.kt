/*
 * Sends URLs to a UrlBrowserOpener after checking them against the configured external-link
 * patterns. The public overloads either reuse the default opener or build one from flags, and all
 * of them go through the private openUrl. That method sends URLs matching a pattern to the system
 * viewer and passes the others to the chosen opener. openLinkClickedByUser also records an
 * analytics event when custom tabs are disabled.
 */
package pl.lordator.android.lib.apptemplate.internal

import android.content.Context
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory

class MainUrlHandler(
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val onetAnalytics: OnetAnalytics,
    private val eventFactory: EventFactory,
) {
    /**
     * Built lazily, so the custom-tabs setting is read once, on first use.
     */
    private val urlBrowser by lazy { UrlBrowserOpener(customTabs = appConfiguration.isCustomTabsEnabled()) }

    fun openUrl(context: Context?, url: String?) {
        if (context != null) {
            openUrl(urlBrowser, context, url)
        } else
            RingLogger.warning("Context is null when try process link to open: $url")
    }

    fun openUrl(
        shouldOpenInCustomTabs: Boolean,
        inAppWebView: Boolean,
        context: Context,
        url: String?
    ) {
        openUrl(
            UrlBrowserOpener(
                inAppWebView = inAppWebView,
                customTabs = shouldOpenInCustomTabs
            ),
            context,
            url
        )
    }

    private fun openUrl(
        urlBrowser: UrlBrowserOpener,
        context: Context,
        url: String?
    ) {
        if (url != null) {
            // A URL matching an external pattern skips the given opener, even one built for an
            // in-app web view.
            if (!isAllowedToOpenInApp(url)) {
                RingLogger.warning("Link clicked by user is not allowed to open in app: $url")
                openUrlInNewSystemWindow(context, url)
                return
            }
            urlBrowser.openUrl(context, url)
        } else
            RingLogger.warning("Url is empty called from context: $context")
    }

    fun isAllowedToOpenInApp(url: String): Boolean {
        return appConfiguration.externalLinkPatterns?.any { Regex(pattern = it).find(url) != null }
            ?.not() ?: true
    }

    fun openLinkClickedByUser(context: Context, url: String?) {
        if (url != null) {
            openUrl(context, url)
            // The event depends only on the configuration, so it is also sent for URLs that were
            // sent to the system viewer.
            if (!appConfiguration.isCustomTabsEnabled()) {
                onetAnalytics.trackEvent(eventFactory.buildOpenUrlInWebView(url))
            }
        } else
            RingLogger.warning("Url is empty called from context: $context")
    }

    /**
     * Always uses the default lazily built opener, whatever flags the caller used elsewhere.
     */
    fun openUrlInNewSystemWindow(context: Context, url: String) {
        urlBrowser.openUrlInSystemWebView(context, url)
    }

    fun openUrlInWebViewActivity(context: Context, url: String) {
        urlBrowser.openUrlInWebViewActivity(context, url)
    }

}
