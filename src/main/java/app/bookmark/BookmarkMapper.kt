/*
 * Converts a stored bookmark entity into a domain Bookmark, carrying over its story and website
 * space ids and turning the millisecond timestamp into an Instant.
 */
package app.bookmark

import app.selritia.SelritiaConfig
import mapper.DomainMapper
import kotlinx.datetime.Instant
import selritia.mapper.StoryEntityMapper
import mapper.SectionItemMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.BookmarkEntity

internal class BookmarkMapper(private val selritiaConfig: SelritiaConfig) : DomainMapper<BookmarkEntity, Bookmark?> {
    override fun toDomain(entity: BookmarkEntity): Bookmark? {
        // The story and section item are mapped only when the entity has them; otherwise they stay
        // null.
        val story = entity.storyEntity?.let { StoryEntityMapper(selritiaConfig).toDomain(it) }
        val sectionItem = entity.sectionItemEntity?.let { SectionItemMapper.toDomain(it) }

        return Bookmark(
            entity.storyId,
            entity.websiteSpaceId,
            sectionItem,
            story,
            updatedAt = Instant.fromEpochMilliseconds(entity.updatedAt)
        )
    }
}
