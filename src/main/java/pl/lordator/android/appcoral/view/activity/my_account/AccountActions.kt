/*
 * Extension helpers that put an action name into a result Intent under one private extra key and
 * read it back, and one that cancels an activity with the "CANCELLED" action.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import android.app.Activity
import android.content.Intent
import pl.lordator.android.appcoral.utils.hideKeyboard

fun Activity.cancelAccountAction() {
    window.decorView.rootView.hideKeyboard()
    // The keyboard is hidden before the result is set and the activity finishes.
    setResult(Activity.RESULT_CANCELED, "CANCELLED".getToAccountAction())
    finish()
}

fun String.getToAccountAction() = Intent().apply {
    putExtra(NAME_ACTION, this@getToAccountAction)
}

fun Intent.getGetAction(): String? = this.getStringExtra(NAME_ACTION)

private const val NAME_ACTION = "NAME"
