/*
 * Builds a TableRow by mapping each stored cell, in order, through TableCellMapper. A row without
 * cells yields an empty list.
 */
package selritia.mapper

import app.article.TableRow
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity

object TableRowMapper : DomainMapper<TableRowEntity, TableRow> {

    override fun toDomain(entity: TableRowEntity): TableRow {
        return TableRow(
            cells = entity.cells.map { TableCellMapper.toDomain(it) }
        )
    }
}
