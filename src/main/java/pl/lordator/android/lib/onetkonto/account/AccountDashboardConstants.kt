/*
 * Fixed values for the dashboard: a Referer header map built from DASHBOARD_DOMAIN, JavaScript
 * interface and logout event names, bundle keys, and the fallback dashboard URL.
 */
package pl.lordator.android.lib.onetkonto.account

object AccountDashboardConstants {
    val REFERER = mutableMapOf("Referer" to "https://$DASHBOARD_DOMAIN")

    const val DASHBOARD_DOMAIN = "account.portal.example"
    const val ACCOUNT_DASHBOARD_JS_INTERFACE = "OKONTO"
    const val LOG_OUT_EVENT = "user_logged_out"

    const val BUNDLE_KEY_TEMPORARY_CODE = "TEMPORARY_CODE"
    const val BUNDLE_KEY_DASHBOARD_URL = "DASHBOARD_URL"
    const val DEFAULT_ACCOUNT_DASHBOARD_URL = "https://login.portal.example/auth.html"
}
