/*
 * Describes one table cell: its text, optional url, alignment, classes and spans.
 */
package app.news

import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

/**
 * The alignment, colspan, rowspan and isHeader fields may be null, so readers must pick their own
 * defaults.
 */
data class TableCell(
    val alignment: ContentElementAlignmentEnum?,
    val classes: List<String>,
    val colspan: Int?,
    val isHeader: Boolean?,
    val url: String?,
    val rowspan: Int?,
    val text: String?,
)
