/*
 * A BlockView placeholder that draws nothing. It keeps no model, so getBlockModel always returns
 * null, and render, setBlockModel and destroy do nothing, leaving an empty FrameLayout wherever it
 * is placed.
 */
package pl.lordator.android.appcoral.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView

class EmptyBlockView
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr), BlockView<GroupBlockModel> {
    override fun getBlockModel(): GroupBlockModel? = null

    override fun getView(): View = this
    override fun render(groupBlockModel: GroupBlockModel) {}
    override fun setBlockModel(blockModel: GroupBlockModel?) {}
    override fun destroy() {}
}
