/*
 * Turns a stored section group into a domain group: the title is copied, and the child sections
 * are ordered by display index and then converted with SingleSectionMapper.
 */
package mapper

import app.section.Section
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.GroupedSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity

internal object GroupedSectionMapper : DomainMapper<GroupedSectionEntity, Section.Group> {
    /**
     * Orders sections by ascending displayIndex; for example indexes 2, 0, 1 give 0, 1, 2.
     */
    class DisplayIndexComparator : Comparator<SingleSectionEntity> {
        override fun compare(first: SingleSectionEntity, second: SingleSectionEntity): Int =
            compareValues(first.displayIndex, second.displayIndex)
    }

    override fun toDomain(entity: GroupedSectionEntity): Section.Group {
        return Section.Group(
            title = entity.title,
            sections = entity.sections
                .sortedWith(DisplayIndexComparator())
                .map { SingleSectionMapper.toDomain(it) }
        )
    }
}
