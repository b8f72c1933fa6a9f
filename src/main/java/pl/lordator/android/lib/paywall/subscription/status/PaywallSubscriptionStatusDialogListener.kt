package pl.lordator.android.lib.paywall.subscription.status

/**
 * Receives the choice made in the subscription status dialog.
 */
interface PaywallSubscriptionStatusDialogListener {

    fun onBuySubscriptionClicked()

    fun onManageSubscriptionClicked()

    fun onLoginClicked()

    fun onDialogDismiss()
}
