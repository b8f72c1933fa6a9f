/*
 * Contract for app-specific intent handling. handleIntent receives the intent and a Runnable to
 * call when done, and completion maps an activity to an action.
 */
package pl.lordator.android.lib.apptemplate.configuration

import android.app.Activity
import android.content.Intent

interface CustomIntentHandler {
    val completion: (Activity) -> CustomIntentCompletionAction
    fun handleIntent(
        intent: Intent,
        completion: Runnable
    )
}
