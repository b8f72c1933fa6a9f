/*
 * Block carrying a single content string, always typed as Type.VIDEO_MVP.
 */
package pl.lordator.android.lib.article.presentation.model.block

class MvpBlockModel(
    val content: String,
) : BlockModel() {
    override val type: Int = Type.VIDEO_MVP
}
