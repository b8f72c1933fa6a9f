/*
 * Abstract delegate for TableBlockModel, with a TableBlockView slot from the table subpackage that
 * stays null unless it is given.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.table.TableBlockView

abstract class TableViewDelegate(
    var tableBlockView: TableBlockView? = null
) : BaseArticleViewDelegate<TableBlockModel>()
