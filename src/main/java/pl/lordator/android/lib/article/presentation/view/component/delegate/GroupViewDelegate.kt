package pl.lordator.android.lib.article.presentation.view.component.delegate

import android.widget.LinearLayout

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.GroupBlockView

/**
 * Delegate for [GroupBlockView].
 */
abstract class GroupViewDelegate(
    var groupBlockView: GroupBlockView? = null,
    var contextGroupBody: LinearLayout? = null
) : BaseArticleViewDelegate<GroupBlockModel>()
