/*
 * Renders a group of blocks through the delegate's group view. init hands that view the model, a
 * BlockViewFactory and the delegate's contextGroupBody, and a promotion callback can be attached
 * to the same view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupViewDelegate

internal class GroupBlock(context: Context, delegate: GroupViewDelegate) : BlockView<GroupBlockModel, GroupViewDelegate>(context, delegate) {

    /**
     * Read only by the debug log in init, so setGroupType must be called before init for the log
     * to show it; it stays null until then.
     */
    private var groupType: String? = null

    override fun render(model: GroupBlockModel) {
        RingLogger.debug("Render group block with model: ${model.blockModelList}")
        viewFields.groupBlockView?.render(model)
        super.render(model)
    }

    fun init(groupBlockModel: GroupBlockModel, blockViewFactory: BlockViewFactory) {
        RingLogger.debug("Init group block with model: $groupBlockModel and groupType: $groupType")
        viewFields.groupBlockView?.init(groupBlockModel, blockViewFactory, viewFields.contextGroupBody)
    }

    fun setGroupType(groupType: String) {
        this.groupType = groupType
    }

    fun setPromotionCallback(callback: BlocksCallback) {
        viewFields.groupBlockView?.setPromotionCallback(callback)
    }
}
