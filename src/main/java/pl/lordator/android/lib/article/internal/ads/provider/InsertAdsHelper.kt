package pl.lordator.android.lib.article.internal.ads.provider

import androidx.core.text.HtmlCompat
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel

/**
 * Rules for where in-article ads may go.
 */
internal object InsertAdsHelper {

    /**
     * The visible characters of a text or heading block (its HTML tags not counted); 0 for others.
     */
    fun getCharsCountFromTextBlock(blockModel: BlockModel): Int {
        val text = when (blockModel) {
            is TextBlockModel -> blockModel.text
            is HeadingTextBlockModel -> blockModel.text
            else -> null
        } ?: return 0
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).length
    }

    /**
     * Whether an ad after the block at index would stand right before an image or a video while
     * the configuration forbids that.
     */
    fun isBeforeForbiddenBlock(
        advertisement: ArticleConfiguration.Advertisement,
        blockModels: List<BlockModel>,
        index: Int,
    ): Boolean {
        if (!advertisement.insertAdNextToImageOrVideoBlocked) return false
        val next = blockModels.getOrNull(index + 1) ?: return false
        return next.type == BlockModel.Type.IMAGE || next.type == BlockModel.Type.VIDEO_MVP
    }
}
