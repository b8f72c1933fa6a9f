/*
 * Renders a SelriTia block by sending its model to the delegate's web view before the base class
 * renders the delegate, and lets callers attach a WebCallback to that view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.SelriTiaBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.WebCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.SelriTiaViewDelegate

internal class SelriTiaBlock(context: Context, delegate: SelriTiaViewDelegate) : BlockView<SelriTiaBlockModel, SelriTiaViewDelegate>(context, delegate) {

    override fun render(model: SelriTiaBlockModel) {
        RingLogger.debug("Render live blog block with model: ${model.url}")
        viewFields.selriTiaWebView?.render(model)
        super.render(model)
    }

    /**
     * Evaluates to null rather than Unit when the delegate has no web view.
     */
    fun setWebCallback(webCallback: WebCallback): Unit? =
        viewFields.selriTiaWebView?.setWebCallback(webCallback)
}
