/*
 * Creates the SelriTia block's view from article_block_selritia, keeping its root in the inherited
 * selriTiaWebView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.SelriTiaBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.SelriTiaWebView
import pl.lordator.android.lib.article.presentation.view.component.delegate.SelriTiaViewDelegate
import app.resources2.LayoutResources

class SelriTiaBlockDelegate : SelriTiaViewDelegate() {

    override fun render(model: SelriTiaBlockModel) {

    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        // attachToRoot is false, so parent only shapes the root's layout params and the root is
        // returned unattached.
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_selritia, parent, false)
        // as? leaves selriTiaWebView null instead of throwing when the layout root is not a
        // SelriTiaWebView.
        selriTiaWebView = view as? SelriTiaWebView
        // Set after both assignments, even when the cast left selriTiaWebView null.
        viewCreated = true
    }
}
