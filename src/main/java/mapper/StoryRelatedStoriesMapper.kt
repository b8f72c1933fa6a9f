/*
 * Turns a story's stored related-stories entity into a plain list of SectionItem. Only its items
 * are read, each converted by SectionItemMapper in order.
 */
package mapper

import mapper.DomainMapper
import app.section.SectionItem
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity

internal object StoryRelatedStoriesMapper : DomainMapper<StoryRelatedStoriesSectionItemsEntity, List<SectionItem>> {
    override fun toDomain(entity: StoryRelatedStoriesSectionItemsEntity): List<SectionItem> =
        with(entity) {
            items.map { SectionItemMapper.toDomain(it) }
        }
}
