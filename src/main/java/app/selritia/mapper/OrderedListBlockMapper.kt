/*
 * Copies the entries and type of a stored ordered list block into an ordered list content block,
 * with no filtering or change of order.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.OrderedListBlockEntity

internal object OrderedListBlockMapper : DomainMapper<OrderedListBlockEntity, ContentBlock.OrderedList> {
    override fun toDomain(entity: OrderedListBlockEntity): ContentBlock.OrderedList {
        return ContentBlock.OrderedList(
            entity.entries,
            entity.type,
        )
    }
}
