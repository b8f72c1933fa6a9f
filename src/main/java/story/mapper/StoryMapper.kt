/*
 * Picks a story's header by its kind. Video and live video stories use the given video block, and
 * gallery stories use the gallery mapper. Any other kind, or one of these that yields no header,
 * falls back to the image header built from the story image.
 */
package story.mapper

import app.article.ArticleType
import app.article.ContentBlock
import app.article.Header
import selritia.mapper.BlockTypeMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal object StoryMapper {

    fun toDomain(entity: StoryEntity, videoBlock: ContentBlock?): Header? {
        val type = BlockTypeMapper.toDomain(entity.kind)
        val header: Header? = when {
            type == ArticleType.Video -> {
                VideoBlockMapper.toDomain(videoBlock)
            }
            type == ArticleType.LiveVideo -> {
                VideoBlockMapper.toDomain(videoBlock)
            }
            type == ArticleType.Gallery -> {
                GalleryStoryMapper.toDomain(entity)
            }
            else -> null
        }

        return header ?: ImageStoryMapper.toDomain(entity)
    }
}
