/*
 * Creates the table block's view from article_block_table, keeping the root as tableBlockView when
 * it is a TableBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.table.TableBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.TableViewDelegate
import app.resources2.LayoutResources

class TableBlockDelegate : TableViewDelegate() {
    override fun render(model: TableBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_table, parent, false)
        // view keeps the inflated root either way; only tableBlockView depends on the cast
        // succeeding.
        tableBlockView = view as? TableBlockView
        viewCreated = true
    }
}
