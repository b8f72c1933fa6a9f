/*
 * Holds the ordered cells of one table row; the list may be empty.
 */
package app.article

data class TableRow(
    val cells: List<TableCell>
)
