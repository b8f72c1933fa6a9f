/*
 * Turns a stored topic entity into a list of SectionItem by mapping each of its items through
 * SectionItemMapper, keeping their order.
 */
package mapper

import mapper.DomainMapper
import app.section.SectionItem
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity

object TopicSectionItemsMapper : DomainMapper<TopicSectionItemsEntity, List<SectionItem>> {
    override fun toDomain(entity: TopicSectionItemsEntity): List<SectionItem> =
        with(entity) {
            items.map { SectionItemMapper.toDomain(it) }
        }
}
