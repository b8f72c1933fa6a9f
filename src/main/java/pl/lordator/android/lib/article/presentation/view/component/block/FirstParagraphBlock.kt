/*
 * Shows a first-paragraph block's text as HTML in the delegate's text view, then renders the
 * delegate.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.FirstParagraphViewDelegate

internal class FirstParagraphBlock(context: Context, delegate: FirstParagraphViewDelegate) : BlockView<TextBlockModel, FirstParagraphViewDelegate>(context, delegate) {

    override fun render(model: TextBlockModel) {
        RingLogger.debug("Render first paragraph block with model: ${model.text}")
        // Null text skips the text view while super.render still runs; a view that is not an
        // HtmlBlockTextView makes the cast throw.
        model.text?.let { (viewFields.textBlockView as HtmlBlockTextView<*>?)?.render(it) }
        super.render(model)
    }
}
