/*
 * Web block holding an optional embedded div or URL and a paywall overlay flag, typed WEBVIEW.
 */
package pl.lordator.android.lib.article.presentation.model.block

data class WebBlockModel(
        val embededDiv: String? = null,
        val url: String? = null,
        var dfpArea: String? = null,
        val shouldShowPaywallOverlay: Boolean = false)
    : BlockModel() {

    override val type = Type.WEBVIEW
}
