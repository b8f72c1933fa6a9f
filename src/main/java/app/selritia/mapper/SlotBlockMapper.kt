/*
 * Copies a stored slot block into a slot content block; its data is turned into a map, and if that
 * conversion throws, the exception is caught and the block gets null data instead.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import app.store.toMap
import selritia.mapper.ContentAlignmentMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.SlotBlockEntity

internal object SlotBlockMapper : DomainMapper<SlotBlockEntity, ContentBlock.Slot> {
    override fun toDomain(entity: SlotBlockEntity): ContentBlock.Slot {
        return ContentBlock.Slot(
            entity.alignment?.let(ContentAlignmentMapper::toDomain),
            entity.kind,
            entity.type,
            entity.data?.let { runCatching { it.toMap() }.getOrNull() },
        )
    }
}
