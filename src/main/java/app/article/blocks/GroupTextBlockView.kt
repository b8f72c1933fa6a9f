package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ViewArticleCorrectionContainerBinding
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView

/**
 * Widok do wyświetlania dwóch rodzajów komunikatów zgrupowanych w formie listy: błędów i doprecyzowań.
 */
class GroupTextBlockView(
  context: Context
) : BlockView<GroupBlockModel, GroupTextViewDelegate>(context, GroupTextViewDelegate()) {

  private var binding: ViewArticleCorrectionContainerBinding? = null

  /**
   * Render wydruku z obsługą brakującego czy pustego komunikatu dla sekcji, stąd taka komplikacja w implementacji.
   */
  override fun render(model: GroupBlockModel) {
    // Item 0 is the correction and item 1 is the clarification. A null or empty text hides that
    // text and its divider.
    binding?.apply {
      getTextAt(model, 0).let { text ->
        articleCorrectionText.run {
          // Once hidden, the view is not made visible again by this method.
          if (text.isNullOrEmpty()) {
            articleCorrectionTopDivider.visibility = View.GONE
            visibility = View.GONE
          } else {
            render(text)
          }
        }
      }
      getTextAt(model, 1).let { text ->
        articleClarificationText.run {
          if (text.isNullOrEmpty()) {
            articleClarificationBottomDivider.visibility = View.GONE
            visibility = View.GONE
          } else {
            render(text)
          }
        }
      }
    }
  }

  /**
   * Null when the list is null, the index is out of range, or the item is not a TextBlockModel.
   */
  private fun getTextAt(model: GroupBlockModel, index: Int): String? =
    (model.blockModelList?.getOrNull(index) as? TextBlockModel)?.text

  override fun destroy() {
    binding?.articleCorrectionText?.destroy()
    binding?.articleClarificationText?.destroy()
    // After clearing, render becomes a no-op.
    binding = null
  }

  /**
   * A null parent throws NullPointerException here.
   */
  override fun inflate(parent: ViewGroup?) {
    binding = ViewArticleCorrectionContainerBinding.inflate(
      LayoutInflater.from(context),
      parent!!
    )
    // The layout was added to the parent as its last child: that is this block's view.
    viewDelegate.view = parent.getChildAt(parent.childCount - 1)
    viewDelegate.viewCreated = true
  }

}
