package mapper

import mapper.DomainMapper
import app.section.Section2
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity

internal object SingleSectionMapper : DomainMapper<SingleSectionEntity, Section2.Single2> {
    /**
     * Items keep their stored order, and title and nextPageCursor pass through unchanged.
     */
    override fun toDomain(entity: SingleSectionEntity): Section2.Single2 =
        with(entity) {
            Section2.Single2(
                title = title,
                items = items.map { SectionItemMapper.toDomain(it) },
                nextPageCursor = nextPageCursor,
            )
        }
}
