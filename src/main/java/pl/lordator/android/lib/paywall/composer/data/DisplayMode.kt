/*
 * The two ways a template can be displayed, and ShowTemplate defaults to INLINE.
 */
package pl.lordator.android.lib.paywall.composer.data

enum class DisplayMode {
    INLINE,
    MODAL
}
