/*
 * Flattens a phrase entity into the domain items it holds, converting each one in order with
 * SectionItemMapper.
 */
package mapper

import app.section.SectionItem
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity

internal object PhraseSectionItemsMapper : DomainMapper<PhraseSectionItemsEntity, List<SectionItem>> {
    override fun toDomain(entity: PhraseSectionItemsEntity): List<SectionItem> {
        // An empty items list gives an empty result.
        return entity.items.map { itemEntity -> SectionItemMapper.toDomain(itemEntity) }
    }
}
