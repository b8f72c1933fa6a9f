package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.IdResources
import app.resources2.LayoutResources
import pl.lordator.android.lib.article.presentation.view.component.delegate.DisclaimerViewDelegate
import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel

class DisclaimerBlockDelegate : DisclaimerViewDelegate() {

  override fun render(model: DisclaimerModel) {
    // nothing to be rendered
  }

  override fun inflate(context: Context, parent: ViewGroup?) {
    // attachToRoot is false, so the view is not added to parent here.
    val view = LayoutInflater.from(context).inflate(LayoutResources.article_block_disclaimer, parent, false)

    // view must be set first because it is read on the next line.
    this.view = view
    textBlockView = this.view.findViewById(IdResources.disclaimer_text)
    // Set last, once the view and the text view are both assigned.
    viewCreated = true
  }
}
