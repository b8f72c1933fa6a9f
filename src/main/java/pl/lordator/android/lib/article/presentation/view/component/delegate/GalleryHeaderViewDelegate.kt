package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.GalleryHeaderBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.GalleryHeaderBlockView

/**
 * Delegate for [GalleryHeaderBlockView].
 */
abstract class GalleryHeaderViewDelegate(
    var galleryHeaderView: GalleryHeaderBlockView? = null
) : BaseArticleViewDelegate<GalleryHeaderBlockModel>()
