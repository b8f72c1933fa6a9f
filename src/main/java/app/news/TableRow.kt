/*
 * Wraps the ordered list of cells that make up one table row.
 */
package app.news

data class TableRow(
    val cells: List<TableCell>,
)
