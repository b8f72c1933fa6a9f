/*
 * Renders a LinesBlockModel through the same orderedListBlockView as OrderedListBlock, but has no
 * list span factory setter.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.OrderedListViewDelegate

class OrdererListBlock(
    context: Context,
    delegate: OrderedListViewDelegate
) : BlockView<LinesBlockModel, OrderedListViewDelegate>(context, delegate) {

    override fun render(model: LinesBlockModel) {
        // Unlike OrderedListBlock, this logs the whole model rather than only its lines.
        RingLogger.debug("Render ordered list block with model: $model")
        viewFields.orderedListBlockView?.render(model)
        super.render(model)
    }
}
