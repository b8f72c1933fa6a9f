/*
 * Abstract delegate pairing VideoBlockModel with a MvpBlockView slot, a nullable var left null
 * unless it is passed in.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.MvpBlockView

abstract class MvpViewDelegate(
    var mvpBlockView: MvpBlockView? = null
) : BaseArticleViewDelegate<VideoBlockModel>()
