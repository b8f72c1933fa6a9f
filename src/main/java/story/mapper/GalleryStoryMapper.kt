/*
 * Builds a gallery header for a story from the story's image and its contents. The contents are
 * sorted by index and mapped, and only those with code "gallery" are kept. Their image, video and
 * embed blocks are counted to give the gallery size. A story without an image yields no header.
 */
package story.mapper

import app.article.Content
import app.article.ContentBlock
import app.article.Header
import mapper.DomainMapper
import selritia.mapper.ContentEntityMapper
import selritia.mapper.ImageEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal object GalleryStoryMapper : DomainMapper<StoryEntity, Header?> {

    override fun toDomain(entity: StoryEntity): Header? {
        val articleImage = entity.image?.let { ImageEntityMapper.toDomain(it) } ?: return null
        // For example, of a "gallery" and a "text" content only the first is kept.
        val contents = contentsToDomain(entity).filter { it.code == "gallery" }
        // Two gallery contents holding three and two media blocks give a size of five.
        val mediaBlockCount = countMediaBlocks(contents)

        // galleryId takes the story id, not an image id.
        return Header.GalleryHeader(
            imageUrl = articleImage.url,
            size = mediaBlockCount,
            galleryId = entity.id,
            imageCaption = articleImage.caption,
            imageWidth = articleImage.width,
            imageHeight = articleImage.height
        )
    }

    // Counts image, video and embed blocks across all gallery contents.
    private fun countMediaBlocks(galleries: List<Content>): Int = galleries.sumOf { content ->
        content.blocks.count { it is ContentBlock.Image || it is ContentBlock.MvpVideo || it is ContentBlock.Embed }
    }

    private fun contentsToDomain(entity: StoryEntity) =
        entity.content.sortedWith(ContentIndexComparator()).map { ContentEntityMapper.toDomain(it) }

    /**
     * Orders content entities by ascending index; compareValues puts a null before any value.
     */
    internal class ContentIndexComparator : Comparator<ContentEntity> {
        override fun compare(o1: ContentEntity, o2: ContentEntity): Int {
            return compareValues(o1.index, o2.index)
        }
    }
}
