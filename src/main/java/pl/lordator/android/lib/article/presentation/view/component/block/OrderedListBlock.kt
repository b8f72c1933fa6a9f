/*
 * Renders a LinesBlockModel as an ordered list by passing it to viewFields.orderedListBlockView
 * and then to the base render. The list span factory setter forwards to the same inner view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.configuration.ListStyle
import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.OrderedListViewDelegate

class OrderedListBlock(
    context: Context,
    delegate: OrderedListViewDelegate
) : BlockView<LinesBlockModel, OrderedListViewDelegate>(context, delegate) {

    override fun render(model: LinesBlockModel) {
        RingLogger.debug("Render ordered list block with model: ${model.lines}")
        viewFields.orderedListBlockView?.render(model)
        super.render(model)
    }

    /**
     * A null factory is passed on unchanged. While orderedListBlockView is null, the factory is
     * dropped rather than stored.
     */
    fun setListSpanFactory(listSpanFactory: ListStyle.ListSpanFactory?) {
        viewFields.orderedListBlockView?.setListSpanFactory(listSpanFactory)
    }
}
