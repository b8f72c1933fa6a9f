/*
 * Creates the heading block's view from article_block_heading and keeps the layout's root as
 * headingTextBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.HeadingTextBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.HeadingViewDelegate
import app.resources2.LayoutResources

class HeadingBlockDelegate : HeadingViewDelegate() {

    override fun render(model: HeadingTextBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_heading, parent, false)
        // A root of another type leaves headingTextBlockView null without throwing, while view
        // still keeps the inflated root.
        headingTextBlockView = view as? HeadingTextBlockView
        viewCreated = true
    }
}
