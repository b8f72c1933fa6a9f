/*
 * Maps a stored table cell to its domain TableCell. Plain fields are copied directly, and only the
 * optional alignment and url are converted; each stays null when the entity has none.
 */
package selritia.mapper

import app.article.TableCell
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableCellEntity

object TableCellMapper : DomainMapper<TableCellEntity, TableCell> {

    override fun toDomain(entity: TableCellEntity): TableCell {
        return TableCell(
            alignment = entity.alignment?.let { ContentAlignmentMapper.toDomain(it) },
            classes = entity.classes,
            colspan = entity.colspan,
            isHeader = entity.isHeader,
            url = entity.url?.let { Url(it) },
            rowspan = entity.rowspan,
            text = entity.text
        )
    }
}
