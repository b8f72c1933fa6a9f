/*
 * Renders an AnswerBlockModel through viewFields.summaryQuizBlockView and supplies that view with
 * a GetEmbededHtmlUseCase.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.SummaryQuizViewDelegate

class SummaryQuizBlock(
    context: Context,
    delegate: SummaryQuizViewDelegate
) : BlockView<AnswerBlockModel, SummaryQuizViewDelegate>(context, delegate) {

    /**
     * Forwards the model to summaryQuizBlockView before the base render, as AnswerQuizBlock does.
     * Only the explanation text is logged.
     */
    override fun render(model: AnswerBlockModel) {
        RingLogger.debug("Render summary quiz block with model: ${model.explanationText}")
        viewFields.summaryQuizBlockView?.render(model)
        super.render(model)
    }

    /**
     * While summaryQuizBlockView is null, the use case is dropped rather than stored, so it
     * reaches the inner view only if that view exists when this is called.
     */
    fun setEmbededHtmlUseCase(GetEmbededHtmlUseCase: GetEmbededHtmlUseCase) {
        viewFields.summaryQuizBlockView?.setEmbededHtmlUseCase(GetEmbededHtmlUseCase)
    }
}
