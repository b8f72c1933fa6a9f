package pl.lordator.android.appcoral.view.activity.my_account.magic_link

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span that allows to perform any action
 *
 * @property action action that will be triggered in onClick method
 */
class ActionClickableSpan(
    private val action: () -> Unit
) : ClickableSpan() {

    /**
     * Runs whatever lambda was given, on each tap of the span.
     */
    override fun onClick(widget: View) {
        action.invoke()
    }
}
