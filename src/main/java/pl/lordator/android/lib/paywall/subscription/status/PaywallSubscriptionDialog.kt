/*
 * Shows an AlertDialog describing the user's subscription status and rebuilds it as a status
 * LiveData changes. showDialog stores the account email and registers two forever-observers. Each
 * status is mapped to a dialog type, chosen by whether an email is known, and each type rebuilds
 * the dialog's message and buttons. Button clicks reach the caller's listener through a wrapper
 * that then calls dispose, which unregisters both observers.
 */
package pl.lordator.android.lib.paywall.subscription.status

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

internal class PaywallSubscriptionDialog(
        subscriptionStatusLiveData: MutableLiveData<SubscriptionStatus>,
        private val context: Context,
        private val listener: PaywallSubscriptionStatusDialogListener,
        private val account: PaywallAccount?) {
    private val subscriptionMessageProvider = PaywallSubscriptionDialogMessageProvider(context)
    private val subscriptionStatus = subscriptionStatusLiveData
    private val dialogType = MutableLiveData<PaywallSubscriptionStatusDialogType>()
    private var alertDialog: AlertDialog? = null
    /**
     * A non-null email means the user is treated as logged in.
     */
    private var email: String? = null

    private val subscriptionStatusObserver = Observer<SubscriptionStatus> { subscriptionStatus ->
        this.dialogType.value = if (email != null) getSubscriptionDialogTypeForLoggedUser(subscriptionStatus)
        else getSubscriptionDialogTypeForNotLoggedUser(subscriptionStatus)
    }

    /**
     * Order matters: a status that is both converted and in-app gives
     * NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION, while one that is in-app but not converted gives the
     * WITHOUT_CONVERTED type.
     */
    private fun getSubscriptionDialogTypeForNotLoggedUser(subscriptionStatus: SubscriptionStatus) =
            when {
                subscriptionStatus.isInAppConverted() -> PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION

                subscriptionStatus.isInAppType() -> PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITHOUT_CONVERTED_SUBSCRIPTION

                else -> PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITHOUT_SUBSCRIPTION
            }


    private fun getSubscriptionDialogTypeForLoggedUser(subscriptionStatus: SubscriptionStatus) =
            when {
                // In-app is tested first, so a status reporting both types counts as in-app.
                subscriptionStatus.isInAppType() -> PaywallSubscriptionStatusDialogType.LOGGED_IN_APP_SUBSCRIPTION
                subscriptionStatus.isExternalType() -> PaywallSubscriptionStatusDialogType.LOGGED_EXTERNAL_SUBSCRIPTION
                else -> PaywallSubscriptionStatusDialogType.LOGGED_WITHOUT_SUBSCRIPTION
            }

    private val dialogTypeObserver = Observer<PaywallSubscriptionStatusDialogType> { type ->
        showMySubscriptionDialog(type)
    }

    /**
     * Each action reaches the caller first, then dispose stops later status emissions from
     * reopening a dialog.
     */
    private val wrappedListener = object : PaywallSubscriptionStatusDialogListener {
        override fun onBuySubscriptionClicked() {
            listener.onBuySubscriptionClicked()
            dispose()
        }

        override fun onManageSubscriptionClicked() {
            listener.onManageSubscriptionClicked()
            dispose()
        }

        override fun onLoginClicked() {
            listener.onLoginClicked()
            dispose()
        }

        override fun onDialogDismiss() {
            listener.onDialogDismiss()
            dispose()
        }

    }

    private fun showMySubscriptionDialog(type: PaywallSubscriptionStatusDialogType) {
        // Dismisses the previous dialog before replacing the reference, so a new status emission
        // leaves only one visible.
        alertDialog?.dismiss()
        // Null emails become empty strings; validTo comes from the latest status value and may be
        // null.
        alertDialog = AlertDialog
                .Builder(context)
                .setMessage(subscriptionMessageProvider.provide(type, subscriptionStatus.value?.email.orEmpty(),
                        email.orEmpty(), subscriptionStatus.value?.validTo))
                .setButtons(context, type, wrappedListener)
                .setOnCancelListener { dispose() }
                .show()
                .apply {
                    // The message view exists only after show(), so centring must follow it; a
                    // missing view is skipped.
                    this.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
                }
    }

    /**
     * Cancel reaches here without any listener callback; the dialog reference is dropped, but the
     * dialog is not dismissed here.
     */
    fun dispose() {
        subscriptionStatus.removeObserver(subscriptionStatusObserver)
        dialogType.removeObserver(dialogTypeObserver)
        email = null
        alertDialog = null
    }

    /**
     * The email is set before observing because observeForever delivers an already-held status at
     * once, and that observer reads email.
     */
    fun showDialog() {
        updateAccountMail(this.account?.email)
        subscriptionStatus.observeForever(subscriptionStatusObserver)
        dialogType.observeForever(dialogTypeObserver)
    }

    /**
     * Affects the dialog type only from the next status emission onward.
     */
    fun updateAccountMail(email: String?) {
        this.email = email
    }
}
