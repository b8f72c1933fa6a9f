package pl.lordator.android.lib.onetkonto.account

/**
 * Opens the pages that the account dashboard asks to show in a new window.
 */
interface AccountDashboardWebViewWindowsListener {

    fun onWebViewRequestNewWindow(url: String)
}
