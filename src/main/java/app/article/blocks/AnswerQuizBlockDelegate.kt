package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.IdResources
import app.resources2.LayoutResources
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.AnswerQuizViewDelegate

class AnswerQuizBlockDelegate : AnswerQuizViewDelegate() {

  override fun render(model: AnswerBlockModel) {
    // nothing to be rendered
  }

  override fun inflate(context: Context, parent: ViewGroup?) {
    // attachToRoot is false, so the view is not added to parent here.
    val view = LayoutInflater.from(context).inflate(LayoutResources.article_block_answer, parent, false)

    // view must be set first because it is read on the next line.
    this.view = view
    answerQuizBlockView = this.view.findViewById(IdResources.answer_quiz_block_view)
    // Set last, once the view and the block view are both assigned.
    viewCreated = true
  }
}
