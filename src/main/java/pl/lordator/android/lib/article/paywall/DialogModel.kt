/*
 * Holds a paywall dialog's URL, optional headers, optional shown callback and display flags.
 */
package pl.lordator.android.lib.article.paywall

class DialogModel(
    val url: String,
    val headers: Map<String, String>?,
    val onTemplateShown: (() -> Unit)?,
    val isStickyBanner: Boolean,
    val isDarkOverlayEnabled: Boolean
)
