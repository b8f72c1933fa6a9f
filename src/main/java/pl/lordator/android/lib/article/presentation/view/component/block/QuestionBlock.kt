/*
 * Renders a question block's text as HTML in viewFields.textBlockView, then runs the base render,
 * the same way ParagraphBlock does.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.QuestionViewDelegate

class QuestionBlock(
    context: Context,
    delegate: QuestionViewDelegate
) : BlockView<TextBlockModel, QuestionViewDelegate>(context, delegate) {

    override fun render(model: TextBlockModel) {
        RingLogger.debug("Render question block with model: ${model.text}")
        // A null text only skips the inner render. A non-null textBlockView of another type makes
        // the cast throw.
        model.text?.let { text -> (viewFields.textBlockView as HtmlBlockTextView<*>?)?.render(text) }
        super.render(model)
    }
}
