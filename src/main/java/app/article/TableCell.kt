/*
 * Describes one table cell's content and layout; every field except classes may be null.
 */
package app.article

import io.ktor.http.Url
import tech.selratec.multiplatform.api.model.story.ContentAlignment

data class TableCell(
    val alignment: ContentAlignment?,
    val classes: List<String>,
    val colspan: Int?,
    val isHeader: Boolean?,
    val url: Url?,
    val rowspan: Int?,
    val text: String?
)
