/*
 * Builds the formatted text for the subscription status dialog, choosing the layout from the
 * dialog type. Resource strings are read once, then provide picks a branch and builds markup in a
 * StringBuilder through small chained helpers. The helpers wrap text in strong tags and add br
 * line breaks. The result is parsed with Html.fromHtml in legacy mode. Every active-subscription
 * message shares the header from activeSubscription, then an optional valid-to line and an
 * assigned-to email block.
 */
package pl.lordator.android.lib.paywall.subscription.status

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import pl.lordator.android.lib.paywall.subscription.status.PaywallSubscriptionStatusDialogType.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaywallSubscriptionDialogMessageProvider(private val context: Context) {

    /**
     * These strings are resolved in the constructor, so the Context must already be usable then,
     * and they keep the resource values of that moment for the provider's lifetime.
     */
    private val activeSubscription = context.getString(R.string.subscription_dialog_active_subscription)

    private val inactiveSubscription = context.getString(R.string.subscription_dialog_inactive_subscription)

    private val askToLoginWhenNotSubscribing = context.getString(R.string.subscription_dialog_ask_to_login_when_not_subscribing)

    private val askToLoginWhenSubscribing = context.getString(R.string.subscription_dialog_ask_to_login_when_subscribing)

    private val askToBuySubscription = context.getString(R.string.subscription_dialog_ask_to_buy)

    /**
     * @param type type of dialog
     * @param paywallEmail subscription assigned email
     * @param accountEmail user account mail
     * @param validTo date until when subscription is valid - used with LOGGED_EXTERNAL_SUBSCRIPTION type
     */
    internal fun provide(type: PaywallSubscriptionStatusDialogType?, paywallEmail: String = "", accountEmail: String = "", validTo: Date?): Spanned {
        // Every enum value has a branch, so the else case only catches a null type and yields an
        // empty Spanned. For example, LOGGED_WITHOUT_SUBSCRIPTION gives the bold inactive-for-user
        // text with accountEmail filled in, two breaks, then the ask-to-buy text.
        return when (type) {
            NOT_LOGGED_WITHOUT_SUBSCRIPTION -> strong(StringBuilder(), inactiveSubscription).multipleNL(2).append(askToLoginWhenNotSubscribing).string().toHTML()
            NOT_LOGGED_WITHOUT_CONVERTED_SUBSCRIPTION -> activeSubscription(StringBuilder(), null, R.string.subscription_dialog_description_inapp).multipleNL(2).append(askToLoginWhenSubscribing).string().toHTML()
            // This branch and LOGGED_IN_APP_SUBSCRIPTION produce the same text. Only
            // LOGGED_EXTERNAL_SUBSCRIPTION passes validTo on, so a date given with any other type
            // is ignored.
            NOT_LOGGED_WITH_CONVERTED_SUBSCRIPTION -> userWithActiveSubscription(R.string.subscription_dialog_description_inapp, null, paywallEmail)
            LOGGED_WITHOUT_SUBSCRIPTION -> strong(StringBuilder(), context.getString(R.string.subscription_dialog_inactive_for_user, accountEmail)).multipleNL(2).append(askToBuySubscription).string().toHTML()
            LOGGED_IN_APP_SUBSCRIPTION -> userWithActiveSubscription(R.string.subscription_dialog_description_inapp, null, paywallEmail)
            LOGGED_EXTERNAL_SUBSCRIPTION -> userWithActiveSubscription(R.string.subscription_dialog_description_external, validTo, paywallEmail)
            else -> "".toHTML()
        }
    }

    /**
     * The layout is the active header block, two breaks, the assigned-to label, one break, then
     * the email.
     */
    private fun userWithActiveSubscription(@StringRes title: Int, date: Date?, email: String): Spanned =
            activeSubscription(StringBuilder(), date, title).multipleNL(2).append(context.getString(R.string.subscription_dialog_assigned_to)).multipleNL(1).append(email).string().toHTML()

    /**
     * With a null date, appendDate adds nothing, giving header, br, br, bold title. With a date,
     * the bold valid-to line and its own break sit between the two single breaks.
     */
    private fun activeSubscription(builder: StringBuilder, date: Date?, @StringRes title: Int): StringBuilder =
            strong(builder, activeSubscription)
                    .multipleNL(1)
                    .appendDate(date)
                    .multipleNL(1)
                    .strong(title)

    private fun StringBuilder.strong(@StringRes res: Int): StringBuilder =
            strong(this, context.getString(res))

    private fun strong(builder: StringBuilder, text: String): StringBuilder =
            builder.append("<strong>", text, "</strong>")

    private fun StringBuilder.appendDate(date: Date?): StringBuilder = apply {
        if (date != null) {
            // The valid-to resource takes the formatted date as its format argument.
            strong(this, context.getString(R.string.subscription_dialog_valid_to, date.dateTimeLabel())).multipleNL(1)
        }
    }

    private fun StringBuilder.multipleNL(repeat: Int): StringBuilder =
            append("<br>".repeat(repeat))

    private fun String.toHTML(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

    private fun StringBuilder.string(): String = toString()

    /**
     * A new formatter is made on each call with the device's default locale, giving day.month.year
     * followed by 24-hour time with seconds.
     */
    private fun Date.dateTimeLabel(): String = SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.getDefault()).format(this)
}
