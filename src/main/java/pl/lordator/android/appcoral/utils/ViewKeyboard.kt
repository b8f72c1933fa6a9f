/*
 * Extension that asks the input method service to hide the soft keyboard attached to this view's
 * window.
 */
package pl.lordator.android.appcoral.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}
