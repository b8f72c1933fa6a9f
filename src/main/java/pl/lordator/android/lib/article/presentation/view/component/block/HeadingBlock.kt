/*
 * Renders a heading by passing the whole model to the delegate's heading view, then letting the
 * base class render the delegate.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeadingViewDelegate

internal class HeadingBlock(context: Context, delegate: HeadingViewDelegate) : BlockView<HeadingTextBlockModel, HeadingViewDelegate>(context, delegate) {

    override fun render(model: HeadingTextBlockModel) {
        RingLogger.debug("Render heading block with model: ${model.text}")
        // Skipped when the delegate has no heading view; super.render still runs.
        viewFields.headingTextBlockView?.render(model)
        super.render(model)
    }
}
