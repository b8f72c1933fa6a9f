/*
 * A block that shows web content through the web view held in the delegate's viewFields. render
 * logs the URL, passes the model to that view and then runs the base render.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.WebCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseWebViewDelegate

class BaseWebBlock(
    context: Context,
    delegate: BaseWebViewDelegate
) : BlockView<WebBlockModel, BaseWebViewDelegate>(
    context,
    delegate
) {

    override fun render(model: WebBlockModel) {
        RingLogger.debug("Render web block with model: ${model.url}")
        viewFields.baseWebView?.render(model)
        super.render(model)
    }

    /**
     * Returns null and sets no callback when the web view field is null.
     */
    fun setWebCallback(webCallback: WebCallback) =
        viewFields.baseWebView?.setWebCallback(webCallback)
}
