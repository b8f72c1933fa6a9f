/*
 * Converts a stored paragraph block to a paragraph content block; an empty text yields null, while
 * text of only spaces is not empty and is kept.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ParagraphBlockEntity

internal object ParagraphBlockMapper : DomainMapper<ParagraphBlockEntity, ContentBlock.Paragraph?> {
    override fun toDomain(entity: ParagraphBlockEntity): ContentBlock.Paragraph? {
        return if (entity.text.isEmpty()) {
            null
        } else {
            ContentBlock.Paragraph(
                entity.text,
                entity.type,
            )
        }
    }
}
