/*
 * Builds an image header from a story's image, or returns null when the story has no image.
 */
package story.mapper

import app.article.Header
import mapper.DomainMapper
import selritia.mapper.ImageEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal object ImageStoryMapper : DomainMapper<StoryEntity, Header?> {

    override fun toDomain(entity: StoryEntity): Header? {
        val articleImage = entity.image?.let { ImageEntityMapper.toDomain(it) } ?: return null

        return Header.ImageHeader(
            imageUrl = articleImage.url,
            imageCaption = articleImage.caption ?: articleImage.title,
            imageAuthor = articleImage.authors.joinToString(","),
            imageWidth = articleImage.width,
            imageHeight = articleImage.height,
        )
    }
}
