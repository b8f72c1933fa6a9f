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
     * Only the base render runs here; summaryQuizBlockView is not given the model. Only the
     * explanation text is logged.
     */
    override fun render(model: AnswerBlockModel) {
        RingLogger.debug("Render summary quiz block with model: ${model.explanationText}")
        super.render(model)
    }

    /**
     * The parameter is named like its type. It is forwarded only when summaryQuizBlockView exists.
     */
    fun setEmbededHtmlUseCase(GetEmbededHtmlUseCase: GetEmbededHtmlUseCase) {
        viewFields.summaryQuizBlockView?.setEmbededHtmlUseCase(GetEmbededHtmlUseCase)
    }
}
