package pl.lordator.android.lib.apptemplate.internal.push

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a long snackbar on the given view; nothing without a view.
 */
object SnackbarHelper {

    fun showSnackbar(view: View?, msg: String) {
        if (view == null) {
            return
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
    }
}
