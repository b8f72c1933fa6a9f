/*
 * Renders a correction block from a group model whose first child holds the previous wording and
 * whose second child holds the corrected wording. Each is shown as HTML in its own text view with
 * a label. render reads both children through getTextAt. When a child's text is null or empty,
 * render hides that text view and its label instead of rendering. The model given to setBlockModel
 * is only stored for getBlockModel, since render works solely on its argument. Text size changes
 * go to both text views, while destroy is passed to the previous-text view.
 */
package pl.lordator.android.appcoral.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.IntRange

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.block.HtmlBlockTextView

import viewbinding.CorrectionBlockBinding

class CorrectionBlockView
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr), BlockView<GroupBlockModel> {
    private var blockModel: GroupBlockModel? = null
    // Inflated once at construction with this view as parent, so the binding's views exist before
    // any render call.
    private val binding = CorrectionBlockBinding.inflate(LayoutInflater.from(context), this)

    override fun getBlockModel(): GroupBlockModel? = blockModel

    override fun getView(): View = this

    override fun render(groupBlockModel: GroupBlockModel) {
        // Index 0 is the previous text. For example, a group holding a single text block renders
        // only the previous text, because index 1 yields null through getOrNull and the correction
        // label and text are hidden.
        val previousText = groupBlockModel.getTextAt(0)
        when {
            !previousText.isNullOrEmpty() -> (binding.previousText as HtmlBlockTextView).render(previousText)
            else -> binding.let { binding ->
                binding.previousTextLabel.visibility = View.GONE
                binding.previousText.visibility = View.GONE
            }
        }
        val correction = groupBlockModel.getTextAt(1)
        when {
            !correction.isNullOrEmpty() -> (binding.correctionText as HtmlBlockTextView).render(correction)
            else -> binding.let { binding ->
                binding.correctionLabel.visibility = View.GONE
                binding.correctionText.visibility = View.GONE
            }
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

    override fun destroy() {
        binding.previousText.destroy()
    }

    // The annotation limits the factor to -3 through 3.
    override fun setTextSizeFactor(@IntRange(from = -3, to = 3) textSizeFactor: Int) {
        binding.previousText.setTextSizeFactor(textSizeFactor)
        binding.correctionText.setTextSizeFactor(textSizeFactor)
    }
}
