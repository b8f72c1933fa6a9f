package pl.lordator.android.lib.data.onet.common.router

/**
 * Interface implemented by components which enables navigating to different screen on paywall webview interaction.
 */
interface PaywallWebViewRouter {
    fun onLoginButtonClicked(fromRegister: Boolean)
    fun onRegisterButtonClicked()
    fun onPurchaseButtonClicked(url: String)
    fun onWebLinkClicked(url: String)
    fun onRefreshPaidContent()
    fun onLoadContentError()
    fun onPageCloseButtonClicked()
    fun onDeviceManagementCloseButtonClicked()
    fun onPaywallVisibleToUser(url: String, contentHeight: Int)
    /**
     * Values may be null. Keys come from the web event.
     */
    fun onCustomWebViewEvent(data: Map<String, Any?>)
    /**
     * Untyped, so callers must cast to the type they expect.
     */
    fun getPaywallViewData(): Any?
}
