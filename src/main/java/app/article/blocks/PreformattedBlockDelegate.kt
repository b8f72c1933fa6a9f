/*
 * Creates the preformatted block's view for a LinesBlockModel from article_block_preformatted,
 * using the general TextBlockView type for its root.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.TextBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.PreformattedViewDelegate
import app.resources2.LayoutResources

class PreformattedBlockDelegate : PreformattedViewDelegate() {

    override fun render(model: LinesBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_preformatted, parent, false)
        // A root of another type throws here, before viewCreated is set to true.
        textBlockView = view as TextBlockView
        viewCreated = true
    }
}
