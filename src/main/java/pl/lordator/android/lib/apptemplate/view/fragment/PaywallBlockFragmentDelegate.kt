package pl.lordator.android.lib.apptemplate.view.fragment

/**
 * What the paywall block fragment hands on to the screen or web view it sits in.
 */
interface PaywallBlockFragmentDelegate {
    fun onDeviceManagementCloseButtonClicked()

    fun onPageCloseButtonClicked()

    fun onPaywallLoginButtonClicked()

    fun onPaywallRegisterButtonClicked()

    fun onPaywallVisibleToUser()

    fun refreshPayableContent()

    fun refreshSuccessPage()
}
