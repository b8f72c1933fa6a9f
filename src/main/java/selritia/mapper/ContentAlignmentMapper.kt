/*
 * Maps an alignment string to the ContentAlignment enum by constant name, falling back to UNKNOWN.
 */
package selritia.mapper

import mapper.DomainMapper
import tech.selratec.multiplatform.api.model.story.ContentAlignment

object ContentAlignmentMapper : DomainMapper<String, ContentAlignment> {

    override fun toDomain(entity: String): ContentAlignment =
        try {
            // Uppercasing makes the match case-insensitive; any exception from valueOf, such as no
            // constant with that name, yields UNKNOWN.
            ContentAlignment.valueOf(entity.uppercase())
        } catch (ex: Throwable) {
            ContentAlignment.UNKNOWN
        }
}
