/*
 * Callbacks through which paywall web content reports user actions, visibility, custom events and
 * load errors to its host, which also supplies paywallViewData.
 */
package pl.lordator.android.lib.article.paywall

import pl.lordator.android.lib.article.internal.DeepLinkAction

interface PaywallWebViewRouter {

    fun onRegisterButtonClicked(url: String, actions: List<DeepLinkAction>)

    fun onLoginButtonClicked(fromRegister: Boolean, url: String, actions: List<DeepLinkAction>)

    fun onWebLinkClicked(url: String)

    fun onRefreshPaidContent(scrollToTop: Boolean)

    fun onPageCloseButtonClicked()

    fun onDeviceManagementCloseButtonClicked()

    fun onPaywallVisibleToUser(url: String, contentHeight: Int)

    fun onCustomWebViewEvent(data: Map<String, Any?>)

    fun onLoadContentError()

    fun onPurchaseButtonClicked(url: String)

    /**
     * Typed as Any?, so each implementer chooses what it returns and callers must cast it.
     */
    val paywallViewData: Any?
}
