/*
 * Abstract delegate for HeadingTextBlockModel blocks, with a mutable HeadingTextBlockView slot
 * that stays null unless it is passed in or assigned.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.HeadingTextBlockView

abstract class HeadingViewDelegate(
    var headingTextBlockView: HeadingTextBlockView? = null
) : BaseArticleViewDelegate<HeadingTextBlockModel>()
