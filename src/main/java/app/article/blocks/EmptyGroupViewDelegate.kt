package app.article.blocks

import android.content.Context
import android.view.ViewGroup
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate

/**
 * Empty view delegate.
 */
class EmptyGroupViewDelegate : BaseArticleViewDelegate<GroupBlockModel>() {

  /**
   * Both methods are no-ops. EmptyGroupBlockView builds no views that need a delegate.
   */
  override fun render(model: GroupBlockModel) {
    // nothing to be rendered
  }

  override fun inflate(context: Context, parent: ViewGroup?) {
    // nothing to be inflated
  }

}
