/*
 * Abstract delegate for ImageBlockModel. Its ImageBlockView slot is a var that defaults to null,
 * so callers must null-check it.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.ImageBlockView

abstract class ImageViewDelegate(
    var imageBlockView: ImageBlockView? = null
) : BaseArticleViewDelegate<ImageBlockModel>()
