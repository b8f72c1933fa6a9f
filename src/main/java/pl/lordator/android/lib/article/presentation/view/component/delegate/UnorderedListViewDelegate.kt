/*
 * Abstract delegate for unordered lists on LinesBlockModel, the model shared with the ordered-list
 * and preformatted delegates. Its view slot defaults to null.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.UnorderedListBlockView

abstract class UnorderedListViewDelegate(
    var unorderedListBlockView: UnorderedListBlockView? = null
) : BaseArticleViewDelegate<LinesBlockModel>()
