/*
 * Inflates the web article block layout and stores its root as the generic view and as the
 * BaseWebView, then flags the view as created; render ignores the model.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutResources
import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BaseWebView
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseWebViewDelegate

class WebBlockDelegate : BaseWebViewDelegate() {
    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_web, parent, false)
        // Unlike the list delegate, this is a hard cast, so a layout root that is not a
        // BaseWebView throws ClassCastException during inflate.
        baseWebView = view as BaseWebView
        viewCreated = true
    }

    override fun render(model: WebBlockModel) {

    }
}
