package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.AnswerQuizBlockView

/**
 * Delegate for [AnswerQuizBlockView].
 */
abstract class AnswerQuizViewDelegate(
    var answerQuizBlockView: AnswerQuizBlockView? = null
) : BaseArticleViewDelegate<AnswerBlockModel>()
