/*
 * Events a paywall dialog reports back; close and dismiss each carry a scroll-to-top flag.
 */
package pl.lordator.android.lib.article.paywall

interface ArticlePaywallDialogCallback {
    fun onDialogClose(scrollToTop: Boolean)
    fun onDialogDismiss(scrollToTop: Boolean)
    fun onDialogShown()
}
