/*
 * Sends an activity's back presses to an RxJava Action0. The callback stays enabled, so default
 * back handling runs only if the action does it.
 */
package pl.lordator.android.lib.apptemplate.internal.util

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import rx.functions.Action0

internal fun AppCompatActivity.registerBackPressedListener(action: Action0) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { action.call() }
    })
}
