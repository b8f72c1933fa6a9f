/*
 * Copies a stored image block field by field into an image content block; alignment and image go
 * through their own mappers, the url and target url are parsed into Url values, and any of these
 * that is null stays null.
 */
package app.selritia.mapper

import app.article.ContentBlock
import mapper.DomainMapper
import io.ktor.http.Url
import selritia.mapper.ContentAlignmentMapper
import selritia.mapper.ImageEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ImageBlockEntity

internal object ImageBlockMapper : DomainMapper<ImageBlockEntity, ContentBlock.Image> {
    override fun toDomain(entity: ImageBlockEntity): ContentBlock.Image {
        return ContentBlock.Image(
            entity.alignment?.let(ContentAlignmentMapper::toDomain),
            entity.alt,
            entity.description,
            entity.image?.let(ImageEntityMapper::toDomain),
            entity.roles,
            entity.title,
            entity.url?.let(::Url),
            entity.type,
            entity.targetUrl?.let(::Url),
        )
    }
}
