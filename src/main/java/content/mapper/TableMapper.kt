package content.mapper

import app.adapter.TableBlockFragment
import app.news.TableCell
import app.news.TableRow as TableRow2

fun TableBlockFragment.Row.toDomain(): TableRow2 {
    val cells = cells.map { it.toDomain() }

    return TableRow2(cells)
}

/**
 * Fields are copied unchanged. A link url that is not a String becomes null.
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
