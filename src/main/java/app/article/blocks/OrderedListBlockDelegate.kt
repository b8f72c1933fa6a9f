/*
 * Creates the ordered list block's view for a LinesBlockModel from article_block_ordered_list,
 * keeping the root as orderedListBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.OrderedListBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.OrderedListViewDelegate
import app.resources2.LayoutResources

class OrderedListBlockDelegate : OrderedListViewDelegate() {

    override fun render(model: LinesBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        // With attachToRoot false the root comes back unattached and has to be added to a
        // container separately.
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_ordered_list, parent, false)
        orderedListBlockView = view as? OrderedListBlockView
        viewCreated = true
    }
}
