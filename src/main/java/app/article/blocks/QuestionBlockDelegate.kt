/*
 * Creates the question block's view from article_block_question for a TextBlockModel, keeping the
 * root as textBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.TextBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.QuestionViewDelegate
import app.resources2.LayoutResources

class QuestionBlockDelegate : QuestionViewDelegate() {
    override fun render(model: TextBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_question, parent, false)
        // Unlike the preformatted delegate's hard cast, as? makes a mismatched root leave
        // textBlockView null rather than throw.
        textBlockView = view as? TextBlockView
        viewCreated = true
    }
}
