/*
 * Abstract delegate on LinesBlockModel that, unlike the two list delegates, holds no view slot.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel

abstract class PreformattedViewDelegate : BaseArticleViewDelegate<LinesBlockModel>()
