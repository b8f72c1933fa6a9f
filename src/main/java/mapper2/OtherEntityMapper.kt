package mapper2

import app.article.Section2
import app.store.toMap
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity

object OtherEntityMapper : DomainMapper<OtherEntity, Section2.OtherSection> {

    /**
     * Null data stays null rather than becoming an empty map; type passes through unchanged.
     */
    override fun toDomain(entity: OtherEntity): Section2.OtherSection =
        Section2.OtherSection(
            type = entity.type,
            data = entity.data?.toMap()
        )
}
