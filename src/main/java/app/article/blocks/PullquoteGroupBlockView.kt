/*
 * Shows a pullquote group block: the first TextBlockModel in the group gives the quote and the
 * second gives the attribution. inflate builds the binding and registers the added layout as the
 * delegate's view. render and setTextSizeFactor act only while that binding exists, and destroy
 * releases it.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntRange
import app.binding.ViewArticlePullquoteContainerBinding
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView

class PullquoteGroupBlockView(context: Context) : BlockView<GroupBlockModel, PullquoteGroupViewDelegate>(
  context,
  PullquoteGroupViewDelegate()
) {

  private var binding: ViewArticlePullquoteContainerBinding? = null

  override fun render(model: GroupBlockModel) {
    binding?.apply {
      // A missing or non-text entry, or a null text, leaves that view unchanged, so the
      // attribution becomes visible only when its text is present.
      getTextAt(model, 0)?.let { articlePullquoteText.render(it) }
      getTextAt(model, 1)?.let { articlePullquoteAttribution.showText(it) }
    }
  }

  private fun getTextAt(model: GroupBlockModel, index: Int): String? =
    (model.blockModelList?.getOrNull(index) as? TextBlockModel)?.text

  private fun TextView.showText(text: String) = apply {
    visibility = View.VISIBLE
    this.text = text
  }

  override fun destroy() {
    binding?.articlePullquoteText?.destroy()
    binding = null
  }

  override fun inflate(parent: ViewGroup?) {
    // With no parent nothing is inflated, so binding stays null and later render calls do nothing.
    if (parent == null) {
      return
    }

    binding = ViewArticlePullquoteContainerBinding.inflate(
      LayoutInflater.from(context),
      parent
    )
    // The layout was added to the parent as its last child: that is this block's view.
    viewDelegate.view = parent.getChildAt(parent.childCount - 1)
    viewDelegate.viewCreated = true
  }

  override fun setTextSizeFactor(@IntRange(from = -3, to = 3) textSizeFactor: Int) {
    // Clamps values outside the annotated range, so 5 becomes 3 and -7 becomes -3.
    val correctedSizeFactor = textSizeFactor.coerceIn(-3, 3)
    binding?.apply {
      articlePullquoteText.setTextSizeFactor(correctedSizeFactor)
      articlePullquoteAttribution.setTextSizeFactor(correctedSizeFactor)
    }

  }
}
