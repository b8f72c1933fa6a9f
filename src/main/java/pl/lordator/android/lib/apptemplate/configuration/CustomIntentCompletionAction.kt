/*
 * Result of custom intent handling: either nothing further or a deep link URI string.
 */
package pl.lordator.android.lib.apptemplate.configuration

sealed interface CustomIntentCompletionAction {
    object None : CustomIntentCompletionAction
    data class DeepLink(val uri: String) : CustomIntentCompletionAction
}
