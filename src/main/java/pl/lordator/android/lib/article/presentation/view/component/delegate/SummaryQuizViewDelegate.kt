/*
 * Abstract delegate typed on AnswerBlockModel, while its view slot is a SummaryQuizBlockView. That
 * slot is nullable and defaults to null.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.SummaryQuizBlockView

abstract class SummaryQuizViewDelegate(
    var summaryQuizBlockView: SummaryQuizBlockView? = null
) : BaseArticleViewDelegate<AnswerBlockModel>()
