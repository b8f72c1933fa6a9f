package app.article.blocks

import android.content.Context
import android.view.ViewGroup
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView

/**
 * A placeholder block. It creates no views, so render, destroy and inflate do nothing.
 */
class EmptyGroupBlockView(context: Context) :
  BlockView<GroupBlockModel, EmptyGroupViewDelegate>(
    context,
    EmptyGroupViewDelegate(),
  ) {

  override fun render(model: GroupBlockModel) {
    // nothing to be rendered
  }

  override fun destroy() {
    // nothing to be destroyed
  }

  override fun inflate(parent: ViewGroup?) {
    // nothing to be inflated
  }

}
