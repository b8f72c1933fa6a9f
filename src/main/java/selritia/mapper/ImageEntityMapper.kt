/*
 * Converts a stored image into ArticleImage, mapping each source through SourceEntityMapper and
 * parsing URL strings into Url values.
 */
package selritia.mapper

import app.article.ArticleImage
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity

object ImageEntityMapper : DomainMapper<ImageEntity, ArticleImage> {

    /**
     * The main url is required and always parsed, whereas originalImageUrl is parsed only when
     * present; sources keep their stored order and size, authors become a read-only list.
     */
    override fun toDomain(entity: ImageEntity): ArticleImage =
        ArticleImage(
            authors = entity.authors.toList(),
            description = entity.description,
            height = entity.height,
            name = entity.name,
            size = entity.size,
            sources = entity.sources.map(SourceEntityMapper::toDomain),
            title = entity.title,
            url = Url(entity.url),
            originalImageUrl = entity.originalImageUrl?.let { Url(it) },
            width = entity.width,
            caption = entity.caption,
            licenseNote = entity.licenseNote
        )
}
