package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.EmbededBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.EmbeddedBlockView

/**
 * Delegate for [EmbeddedBlockView].
 */
abstract class EmbeddedViewDelegate(
    var embeddedBlockView: EmbeddedBlockView? = null
) : BaseArticleViewDelegate<EmbededBlockModel>()
