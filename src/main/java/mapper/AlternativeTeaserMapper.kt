/*
 * Maps a stored alternative teaser to its domain form by copying title, text and role unchanged.
 */
package mapper

import app.section.AlternativeTeaser
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.AlternativeTeaserEntity

internal object AlternativeTeaserMapper : DomainMapper<AlternativeTeaserEntity, AlternativeTeaser> {
    override fun toDomain(entity: AlternativeTeaserEntity): AlternativeTeaser {
        // Used by SectionItemMapper for each entry of an item's alternative teasers.
        return AlternativeTeaser(
            title = entity.title,
            text = entity.text,
            role = entity.role
        )
    }
}
