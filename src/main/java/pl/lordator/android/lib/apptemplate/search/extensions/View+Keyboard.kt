/*
 * Hides the soft keyboard for this view's window, doing nothing if no input method manager is
 * returned.
 */
package pl.lordator.android.lib.apptemplate.search.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}
