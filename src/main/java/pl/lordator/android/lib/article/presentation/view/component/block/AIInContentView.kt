/*
 * Inflates a layout containing a text block into this frame and keeps a reference to that block so
 * that teardown can reach it. Rendering an article model has no effect, so the content comes only
 * from the inflated layout.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.view.component.SectionView

class AIInContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SectionView<ArticleModel> {

    private var textBlockView: TextBlockView? = null

    init {
        inflate(context)
    }

    override fun render(model: ArticleModel) {
        // NOP
    }

    private fun inflate(context: Context) {
        RingLogger.debug("Inflating AIInContentView")
        LayoutInflater.from(context).inflate(R.layout.view_ai_in_content, this)
        textBlockView = findViewById(R.id.ai_in_content_text)
    }

    /**
     * The text block is null only if the layout lacks that id, in which case there is nothing to
     * release.
     */
    override fun destroy() {
        textBlockView?.destroy()
    }
}
