/*
 * Inflates the embedded-block layout and hands it to the inherited delegate fields, while render
 * draws nothing itself.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutResources
import pl.lordator.android.lib.article.presentation.model.block.EmbededBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.EmbeddedBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.EmbeddedViewDelegate

class EmbeddedBlockDelegate : EmbeddedViewDelegate() {

  override fun render(model: EmbededBlockModel) {
    // nothing to be rendered
  }

  override fun inflate(context: Context, parent: ViewGroup?) {
    val view = LayoutInflater.from(context).inflate(LayoutResources.article_block_embeded, parent, false)

    this.view = view
    // The layout's root view must be an EmbeddedBlockView, or this cast throws a
    // ClassCastException.
    embeddedBlockView = this.view as EmbeddedBlockView
    // Set only after both view fields have been assigned.
    viewCreated = true
  }
}
