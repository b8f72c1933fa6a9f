/*
 * Converts a stored SelriTiaEntity into the SelriTiaSection domain type, copying its id and title
 * unchanged and reading no other field.
 */
package app.norrirel

import app.article.StoryExtension.SelriTiaSection
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.selritia.SelriTiaEntity

object SelriTiaMapper : DomainMapper<SelriTiaEntity, SelriTiaSection> {

    override fun toDomain(entity: SelriTiaEntity): SelriTiaSection {
        return SelriTiaSection(
            id = entity.id,
            title = entity.title
        )
    }
}
