/*
 * Shows disclaimer text in the delegate's text view, then lets the base class render the delegate.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.view.component.delegate.DisclaimerViewDelegate
import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel

internal class DisclaimerBlock(context: Context, delegate: DisclaimerViewDelegate) : BlockView<DisclaimerModel, DisclaimerViewDelegate>(context, delegate) {

    /**
     * The cast to a nullable type skips a missing text view, but a present view that is not an
     * HtmlBlockTextView throws.
     */
    override fun render(model: DisclaimerModel) {
        RingLogger.debug("Render disclaimer block with model: ${model.text}")
        (viewFields.textBlockView as HtmlBlockTextView<*>?)?.render(model.text)
        super.render(model)
    }
}
