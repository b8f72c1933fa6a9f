/*
 * Adds the subscription dialog's buttons to an AlertDialog.Builder according to the dialog type.
 * Every listed type gets a neutral cancel button that calls onDialogDismiss. The positive button
 * manages, buys or logs in, and the two NOT_LOGGED_WITHOUT types add a negative button. With a
 * null listener the buttons still close the dialog but notify no one.
 */
package pl.lordator.android.lib.paywall.subscription.status

import android.app.AlertDialog
import android.content.Context

fun AlertDialog.Builder.setButtons(context: Context,
                                   type: PaywallSubscriptionStatusDialogType?,
                                   listener: PaywallSubscriptionStatusDialogListener?)
        : AlertDialog.Builder =
        when (type) {
            PaywallSubscriptionStatusDialogType.LOGGED_IN_APP_SUBSCRIPTION -> setNeutralButton(context.getText(
                    R.string.subscription_dialog_cancel),
                    { _, _ -> listener?.onDialogDismiss() })
                    .setPositiveButton(context.getText(R.string.subscription_dialog_manage_subscription),
                            { _, _ -> listener?.onManageSubscriptionClicked() })
            PaywallSubscriptionStatusDialogType.LOGGED_WITHOUT_SUBSCRIPTION -> setNeutralButton(context.getText(
                    R.string.subscription_dialog_cancel),
                    { _, _ -> listener?.onDialogDismiss() })
                    .setPositiveButton(context.getText(R.string.subscription_dialog_buy_offer),
                            { _, _ -> listener?.onBuySubscriptionClicked() })
            // Same buttons as LOGGED_IN_APP_SUBSCRIPTION: cancel plus manage subscription, with no
            // login option.
            PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION -> setNeutralButton(context.getText(
                    R.string.subscription_dialog_cancel),
                    { _, _ -> listener?.onDialogDismiss() })
                    .setPositiveButton(context.getText(R.string.subscription_dialog_manage_subscription),
                            { _, _ -> listener?.onManageSubscriptionClicked() })
            // Login is the positive action here, and managing the subscription moves to the
            // negative button.
            PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITHOUT_CONVERTED_SUBSCRIPTION -> setNeutralButton(context.getText(
                    R.string.subscription_dialog_cancel),
                    { _, _ -> listener?.onDialogDismiss() })
                    .setPositiveButton(context.getText(R.string.subscription_dialog_login),
                            { _, _ -> listener?.onLoginClicked() })
                    .setNegativeButton(context.getText(R.string.subscription_dialog_manage_subscription),
                            { _, _ -> listener?.onManageSubscriptionClicked() })
            // Buying stays positive while login is offered as the negative button.
            PaywallSubscriptionStatusDialogType.NOT_LOGGED_WITHOUT_SUBSCRIPTION -> setNeutralButton(context.getText(
                    R.string.subscription_dialog_cancel),
                    { _, _ -> listener?.onDialogDismiss() })
                    .setPositiveButton(context.getText(R.string.subscription_dialog_buy_offer),
                            { _, _ -> listener?.onBuySubscriptionClicked() })
                    .setNegativeButton(context.getText(R.string.subscription_dialog_login),
                            { _, _ -> listener?.onLoginClicked() })
            else -> this
        }
