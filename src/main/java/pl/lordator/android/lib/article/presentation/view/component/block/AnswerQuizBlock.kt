/*
 * A block that shows a quiz answer through the answer quiz view held in the delegate's viewFields.
 * render logs the explanation text, passes the model to that view and then runs the base render.
 * The two setters pass the quiz summary and the embedded HTML use case on to the same view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.QuizSummary
import pl.lordator.android.lib.article.presentation.view.component.delegate.AnswerQuizViewDelegate

class AnswerQuizBlock(
    context: Context,
    delegate: AnswerQuizViewDelegate
) : BlockView<AnswerBlockModel, AnswerQuizViewDelegate>(
    context,
    delegate
) {

    override fun render(model: AnswerBlockModel) {
        RingLogger.debug("Render answer quiz block with model: ${model.explanationText}")
        viewFields.answerQuizBlockView?.render(model)
        super.render(model)
    }

    /**
     * If the answer quiz view is null, the summary is silently dropped.
     */
    fun setQuizSummary(summaryQuizBlock: QuizSummary) {
        viewFields.answerQuizBlockView?.setQuizSummary(summaryQuizBlock)
    }

    fun setEmbededHtmlUseCase(getEmbededHtmlUseCase: GetEmbededHtmlUseCase) {
        viewFields.answerQuizBlockView?.setEmbededHtmlUseCase(getEmbededHtmlUseCase)
    }
}
