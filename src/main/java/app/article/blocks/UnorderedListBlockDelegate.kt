/*
 * Inflates the unordered-list article block layout and exposes its root as both the generic view
 * and the typed list view, marking the delegate as created; rendering a model does nothing here.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutResources
import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.UnorderedListBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.UnorderedListViewDelegate

class UnorderedListBlockDelegate : UnorderedListViewDelegate() {
    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_list_unordered, parent, false)
        // The safe cast leaves unorderedListBlockView null, rather than throwing, when the layout
        // root is not an UnorderedListBlockView.
        unorderedListBlockView = view as? UnorderedListBlockView
        viewCreated = true
    }

    override fun render(model: LinesBlockModel) {

    }
}
