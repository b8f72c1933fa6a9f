/*
 * Shows an unordered list by passing the lines model and an optional list span factory to
 * viewFields.unorderedListBlockView, then letting BlockView finish rendering.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.configuration.ListStyle
import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.UnorderedListViewDelegate

/**
 * Block View representing an unordered list.
 */
internal class UnorderedListBlock(context: Context,
                                  delegate: UnorderedListViewDelegate
): BlockView<LinesBlockModel, UnorderedListViewDelegate>(context, delegate) {

    override fun render(model: LinesBlockModel) {
        RingLogger.debug("Render unordered list block with model: ${model.lines}")
        // When unorderedListBlockView is null this step is skipped, yet super.render below still
        // runs.
        viewFields.unorderedListBlockView?.render(model)
        super.render(model)
    }

    /**
     * A null factory is passed through as is.
     */
    fun setListSpanFactory(listSpanFactory: ListStyle.ListSpanFactory?) {
        viewFields.unorderedListBlockView?.setListSpanFactory(listSpanFactory)
    }
}
