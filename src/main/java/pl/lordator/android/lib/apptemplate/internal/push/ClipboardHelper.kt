package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts a text on the system clipboard; false when there is no activity or no clipboard.
 */
object ClipboardHelper {

    fun copyToClipboard(activity: Activity?, label: String, msg: String): Boolean {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(label, msg))
        return true
    }
}
