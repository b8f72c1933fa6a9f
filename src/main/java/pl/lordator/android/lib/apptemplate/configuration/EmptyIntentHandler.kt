/*
 * Default handler that ignores the intent. handleIntent runs the completion immediately, and
 * completion always yields None, so no follow-up action results.
 */
package pl.lordator.android.lib.apptemplate.configuration

import android.app.Activity
import android.content.Intent

class EmptyIntentHandler : CustomIntentHandler {
    override val completion: (Activity) -> CustomIntentCompletionAction = {
        CustomIntentCompletionAction.None
    }

    override fun handleIntent(
        intent: Intent,
        completion: Runnable,
    ) {
        completion.run()
    }
}
