package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.ImageBlockView

/**
 * Delegate for [ImageBlockView].
 */
abstract class GroupImageViewDelegate(
    var imageBlockView: ImageBlockView? = null
) : BaseArticleViewDelegate<ImageBlockModel>()
