/*
 * Maps a wrapper entity to its domain item, giving null when the wrapper holds no item.
 */
package mapper

import app.section.SectionItem
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity

internal object IdentifierSectionItemMapper : DomainMapper<IdentifierSectionItemEntity, SectionItem?> {
    override fun toDomain(entity: IdentifierSectionItemEntity): SectionItem? {
        // A missing item yields null rather than an error, hence the nullable domain type.
        return entity.item?.let { SectionItemMapper.toDomain(it) }
    }
}
