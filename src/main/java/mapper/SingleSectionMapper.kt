/*
 * Maps a stored single section to Section.Single, copying its title and paging cursor and
 * converting each stored item through SectionItemMapper in its original order.
 */
package mapper

import mapper.DomainMapper
import app.section.Section
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity

internal object SingleSectionMapper : DomainMapper<SingleSectionEntity, Section.Single> {
    override fun toDomain(entity: SingleSectionEntity): Section.Single =
        with(entity) {
            Section.Single(
                title = title,
                items = items.map { SectionItemMapper.toDomain(it) },
                nextPageCursor = nextPageCursor,
            )
        }
}
