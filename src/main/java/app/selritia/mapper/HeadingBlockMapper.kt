/*
 * Converts a stored heading block, keeping its level, text and type; an empty text gives null
 * instead, while text made only of spaces is not empty and is kept.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.HeadingBlockEntity

internal object HeadingBlockMapper : DomainMapper<HeadingBlockEntity, ContentBlock.Heading?> {
    override fun toDomain(entity: HeadingBlockEntity): ContentBlock.Heading? {
        return if (entity.text.isEmpty()) {
            null
        } else {
            ContentBlock.Heading(
                entity.level,
                entity.text,
                entity.type,
            )
        }
    }
}
