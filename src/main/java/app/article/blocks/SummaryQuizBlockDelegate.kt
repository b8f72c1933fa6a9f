/*
 * Creates the quiz summary block's view for an AnswerBlockModel from article_block_quiz_summary,
 * with the root kept as summaryQuizBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.SummaryQuizBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.SummaryQuizViewDelegate
import app.resources2.LayoutResources

class SummaryQuizBlockDelegate : SummaryQuizViewDelegate() {

    override fun render(model: AnswerBlockModel) {

    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_quiz_summary, parent, false)
        // If the root is some other view type, summaryQuizBlockView stays null and no exception is
        // raised.
        summaryQuizBlockView = view as? SummaryQuizBlockView
        viewCreated = true
    }
}
