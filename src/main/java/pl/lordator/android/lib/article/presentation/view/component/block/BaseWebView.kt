/*
 * A web block view that loads the model's URL on render. A null URL loads nothing and leaves the
 * current page in place.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.util.AttributeSet
import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel

class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebBlockView<WebBlockModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun render(model: WebBlockModel) {
        model.url?.let { url -> loadUrl(url) }
    }
}
