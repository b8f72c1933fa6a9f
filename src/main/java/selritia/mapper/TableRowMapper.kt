package selritia.mapper

import app.article.TableRow2
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity

object TableRowMapper : DomainMapper<TableRowEntity, TableRow2> {

    /**
     * Keeps the cell order. An empty cell list gives a row with no cells.
     */
    override fun toDomain(entity: TableRowEntity): TableRow2 {
        return TableRow2(
            cells = entity.cells.map { TableCellMapper.toDomain(it) }
        )
    }
}
