/*
 * Abstract delegate for RecommendedBlockModel. Its RecommendedBlockView slot is a mutable nullable
 * property that defaults to null, so reads need a null check.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.RecommendedBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.RecommendedBlockView

abstract class RecommendedViewDelegate(
    var recommendedBlockView: RecommendedBlockView? = null
) : BaseArticleViewDelegate<RecommendedBlockModel>()
