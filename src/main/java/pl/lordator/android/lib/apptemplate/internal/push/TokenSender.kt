/*
 * Builds a debug message holding the push flag, token and subscriber id. Depending on the
 * constructor flags, it copies the message to the clipboard, shows it in a snackbar and passes it
 * to a custom logger.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity
import android.view.View
import java.util.Locale
import rx.functions.Action1

class TokenSender (
    private val copyToClipboard: Boolean = true,
    private val showSnackBar: Boolean = true,
    private val pushToken: String? = null,
    private val subscriberId: String? = null,
    private val pushNotificationIsEnabled: Boolean = false,
    private val customLogger: Action1<String>? = null
) {
    /**
     * The snackbar gets the clipboard prefix only when the copy helper reports success. The logger
     * always receives the message without the prefix.
     */
    fun sendTokenInfo(view: View?, activity: Activity?) {
        val pushMsg = createPushMsg()
        val isInClipboard = copyToClipboard(activity, pushMsg)
        val copyFlag = if(isInClipboard) "Copy to clipboard: " else ""
        showSnackbar(view, copyFlag + pushMsg)
        logInCustomLogger(pushMsg)
    }

    private fun createPushMsg(): String {
        // A null token or subscriber id appears as the text null through %s.
        return String.format(
            Locale.getDefault(),
            "Push notification flag: %s\nApp token: %s\nSubscriberId: %s",
            pushNotificationIsEnabled,
            pushToken,
            subscriberId
        )
    }

    private fun showSnackbar(view: View?, msg: String) {
        if (!showSnackBar) {
            return
        }
        SnackbarHelper.showSnackbar(view, msg)
    }

    private fun copyToClipboard(activity: Activity?, msg: String): Boolean {
        if (!copyToClipboard) {
            return false
        }
        return ClipboardHelper.copyToClipboard(activity, "Push token info", msg)
    }

    private fun logInCustomLogger(msg: String) {
        if (customLogger != null) {
            customLogger.call(msg)
        }
    }
}
