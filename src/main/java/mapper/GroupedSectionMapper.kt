package mapper

import app.section.Section2
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.GroupedSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity

internal object GroupedSectionMapper : DomainMapper<GroupedSectionEntity, Section2.Group> {
    /**
     * Orders sections by ascending displayIndex using compareValues.
     */
    class DisplayIndexComparator : Comparator<SingleSectionEntity> {
        override fun compare(first: SingleSectionEntity, second: SingleSectionEntity): Int =
            compareValues(first.displayIndex, second.displayIndex)
    }

    override fun toDomain(entity: GroupedSectionEntity): Section2.Group {
        return Section2.Group(
            title = entity.title,
            sections = entity.sections
                .sortedWith(DisplayIndexComparator())
                .map { SingleSectionMapper.toDomain(it) }
        )
    }
}
