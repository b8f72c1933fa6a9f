/*
 * Converts a stored other-section entity into its story-extension domain form, copying the type
 * unchanged and turning the entity data into a map.
 */
package mapper2

import app.article.StoryExtension
import app.store.toMap
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity

object OtherEntityMapper : DomainMapper<OtherEntity, StoryExtension.OtherSection> {

    /**
     * Null entity data stays null in the domain section instead of becoming an empty map.
     */
    override fun toDomain(entity: OtherEntity): StoryExtension.OtherSection =
        StoryExtension.OtherSection(
            type = entity.type,
            data = entity.data?.toMap()
        )
}
