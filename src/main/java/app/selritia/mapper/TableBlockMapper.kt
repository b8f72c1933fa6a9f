/*
 * Converts a stored table block by mapping each of its rows in order through TableRowMapper and
 * keeping the block type alongside.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import selritia.mapper.TableRowMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.TableBlockEntity

internal object TableBlockMapper : DomainMapper<TableBlockEntity, ContentBlock.Table> {
    override fun toDomain(entity: TableBlockEntity): ContentBlock.Table {
        return ContentBlock.Table(
            entity.rows.map { TableRowMapper.toDomain(it) },
            entity.type,
        )
    }
}
