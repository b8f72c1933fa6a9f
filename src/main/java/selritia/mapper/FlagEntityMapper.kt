/*
 * Copies a stored flag's code and name into the domain Flag.
 */
package selritia.mapper

import app.article.Flag
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.FlagEntity

object FlagEntityMapper : DomainMapper<FlagEntity, Flag> {

    override fun toDomain(entity: FlagEntity): Flag =
        Flag(
            code = entity.code,
            name = entity.name
        )
}
