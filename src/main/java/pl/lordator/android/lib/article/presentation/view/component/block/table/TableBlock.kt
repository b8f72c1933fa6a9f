/*
 * Shows a table block by handing the model to viewFields.tableBlockView and then calling
 * BlockView's render; setUrlCallback passes a BlocksCallback to the same view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.table

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.TableViewDelegate

/**
 * Block View representing a table.
 *
 * @param context [Context]
 * @param delegate delegating class
 */
internal class TableBlock(
    context: Context,
    delegate: TableViewDelegate
) : BlockView<TableBlockModel, TableViewDelegate>(context, delegate) {

    override fun render(model: TableBlockModel) {
        RingLogger.debug("Render table block with model: $model")
        // If tableBlockView is null the table is not drawn, but super.render still runs.
        viewFields.tableBlockView?.render(model)
        super.render(model)
    }

    /**
     * Nothing is stored here, so with no tableBlockView the callback is dropped.
     */
    fun setUrlCallback(blocksCallback: BlocksCallback) {
        viewFields.tableBlockView?.setUrlCallback(blocksCallback)
    }
}
