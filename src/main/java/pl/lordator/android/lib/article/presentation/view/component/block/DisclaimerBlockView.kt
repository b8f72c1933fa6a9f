/*
 * Article block that inflates a disclaimer layout into itself and renders a model's text through
 * the text view found in that layout. The view is looked up once at construction; render and
 * destroy do nothing if that lookup returned null.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel

class DisclaimerBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlockView<DisclaimerModel> {

    override var blockModel: DisclaimerModel? = null
    private var text: TextBlockView? = null

    init {
        inflate(context)
    }

    override fun render(model: DisclaimerModel) {
        // The cast requires the layout's disclaimer_text view to be an HtmlBlockTextView, or
        // rendering throws ClassCastException.
        text?.let { (it as HtmlBlockTextView).render(model.text) }
    }

    private fun inflate(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_article_disclaimer, this)
        text = findViewById<View>(R.id.disclaimer_text) as TextBlockView?
    }

    override fun destroy() {
        text?.destroy()
    }

    override fun getView(): View = this
}
