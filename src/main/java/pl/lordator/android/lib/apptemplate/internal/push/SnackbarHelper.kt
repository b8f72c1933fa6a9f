package pl.lordator.android.lib.apptemplate.internal.push

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message in an indefinite snackbar that the user dismisses; without a view nothing is
 * shown.
 */
object SnackbarHelper {

    fun showSnackbar(view: View?, msg: String) {
        view ?: return
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(android.R.string.ok) { snackbar.dismiss() }
        snackbar.show()
    }
}
