/*
 * Abstraction over a paywall dialog that is shown in an activity from a URL and optional headers.
 * It can be queried for visibility or existence, dismissed or reset, and takes one nullable
 * callback for its events.
 */
package pl.lordator.android.lib.article.paywall

import androidx.fragment.app.FragmentActivity

interface ArticlePaywallDialogDelegate {
    val isVisible: Boolean

    fun showDialog(
        activity: FragmentActivity,
        url: String,
        headers: Map<String, String>?,
        campaignName: String?,
        isStickyBanner: Boolean,
        isDarkOverlayEnabled: Boolean,
        autoExpand: Boolean
    )

    fun dismiss()

    fun exist(): Boolean
    fun reset()

    fun setCallback(callback: ArticlePaywallDialogCallback?)
}
