/*
 * Abstract delegate for ordered lists on LinesBlockModel. The unordered-list and preformatted
 * delegates use the same model type.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.OrderedListBlockView

abstract class OrderedListViewDelegate(
    var orderedListBlockView: OrderedListBlockView? = null
) : BaseArticleViewDelegate<LinesBlockModel>()
