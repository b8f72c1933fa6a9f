/*
 * Block pointing at one URL, always typed as Type.LIVE_BLOG.
 */
package pl.lordator.android.lib.article.presentation.model.block

data class SelriTiaBlockModel(
    val url: String,
) : BlockModel() {
    override val type: Int = Type.LIVE_BLOG
}
