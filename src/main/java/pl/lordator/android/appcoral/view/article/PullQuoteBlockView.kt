/*
 * Shows a pull quote from a group model. The first child's text is rendered as HTML into the quote
 * view. The second child's text, when present, is set as plain text on the attribution view, which
 * is then made visible. A child that is absent or not a text block is skipped, leaving that view
 * unchanged, while an empty string is still applied. The stored model only serves getBlockModel,
 * text size changes go to both views, and destroy goes to the quote view.
 */
package pl.lordator.android.appcoral.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IntRange

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.block.HtmlBlockTextView

import viewbinding.PullQuoteBlockBinding

class PullQuoteBlockView
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr), BlockView<GroupBlockModel> {

    private var blockModel: GroupBlockModel? = null
    private val binding = PullQuoteBlockBinding.inflate(LayoutInflater.from(context), this)

    override fun getBlockModel(): GroupBlockModel? = blockModel

    override fun getView(): View = this

    override fun render(groupBlockModel: GroupBlockModel) {
        groupBlockModel
            .getTextAt(0)
            ?.let { (binding.articlePullquoteText as HtmlBlockTextView).render(it) }
        groupBlockModel
            .getTextAt(1)
            ?.let {
                val textView = binding.articlePullquoteAttribution
                textView.showText(it)
            }
    }

    override fun setBlockModel(blockModel: GroupBlockModel?) {
        this.blockModel = blockModel
    }

    // Text of the child block at the given position, or null when it is missing or not a text block.
    private fun GroupBlockModel.getTextAt(index: Int): String? = this.blockModelList.getOrNull(index)?.let { block ->
        when (block) {
            is TextBlockModel -> block.text
            else -> null
        }
    }

    private fun TextView.showText(text: String): TextView {
        // Visibility is set before the text, so the attribution view shows whatever its previous
        // state.
        visibility = View.VISIBLE
        this.text = text

        return this
    }

    override fun destroy() {
        binding.articlePullquoteText.destroy()
    }

    override fun setTextSizeFactor(@IntRange(from = -3, to = 3) textSizeFactor: Int) {
        binding.articlePullquoteText.setTextSizeFactor(textSizeFactor)
        binding.articlePullquoteAttribution.setTextSizeFactor(textSizeFactor)
    }
}
