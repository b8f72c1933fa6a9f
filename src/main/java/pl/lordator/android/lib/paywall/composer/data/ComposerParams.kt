/*
 * Pairs composer request details with a functionality id and reset flag.
 */
package pl.lordator.android.lib.paywall.composer.data

data class ComposerParams(
    val requestParams: ComposerRequestParams,
    val functionalityId: String,
    val resetExperienceStep: Boolean
)
