/*
 * Converts a table block's rows to TableRow values cell by cell, keeping row and cell order.
 */
package content.mapper

import app.adapter.TableBlockFragment
import app.news.TableCell
import app.news.TableRow

fun TableBlockFragment.Row.toDomain(): TableRow {
    return TableRow(cells.map { it.toDomain() })
}

/**
 * A link url that is not a String becomes null; other fields pass through unchanged.
 */
fun TableBlockFragment.Cell.toDomain(): TableCell {
    return TableCell(
        alignment = alignment,
        classes = classes,
        colspan = colspan,
        isHeader = isHeader,
        url = link?.url as? String,
        rowspan = rowspan,
        text = text
    )
}
