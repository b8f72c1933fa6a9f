package pl.lordator.android.lib.apptemplate.internal.push

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts a text on the system clipboard; answers whether it was put there.
 */
object ClipboardHelper {

    fun copyToClipboard(activity: Activity?, label: String, text: String): Boolean {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        return true
    }
}
