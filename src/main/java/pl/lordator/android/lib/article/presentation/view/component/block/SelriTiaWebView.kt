/*
 * Renders its model by loading the model's url and names its own background color.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.util.AttributeSet

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.block.SelriTiaBlockModel

/**
 * JvmOverloads generates the constructors Android needs to inflate this view from XML.
 */
class SelriTiaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WebBlockView<SelriTiaBlockModel>(context, attrs, defStyleAttr) {

    override fun render(model: SelriTiaBlockModel) {
        RingLogger.debug("Render live blog web view with model: $model")
        loadUrl(model.url)
    }

    /**
     * Returns a color resource ID from R, not a resolved color value.
     */
    override fun getBackgroundColor(): Int {
        return R.color.live_blog_background
    }
}
