/*
 * Copies the entries and type of a stored unordered list block into an unordered list content
 * block, unchanged and in the same order.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.UnorderedListBlockEntity

internal object UnorderedListBlockMapper :
    DomainMapper<UnorderedListBlockEntity, ContentBlock.UnorderedList> {
    override fun toDomain(entity: UnorderedListBlockEntity): ContentBlock.UnorderedList {
        return ContentBlock.UnorderedList(
            entity.entries,
            entity.type,
        )
    }
}
