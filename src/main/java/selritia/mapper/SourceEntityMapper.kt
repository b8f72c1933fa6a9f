/*
 * Converts a stored image source into ImageSource, keeping id and name and parsing imageUrl into a
 * Url only when it is non-null.
 */
package selritia.mapper

import app.article.ImageSource
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity

object SourceEntityMapper : DomainMapper<SourceEntity, ImageSource> {

    override fun toDomain(entity: SourceEntity): ImageSource =
        ImageSource(
            id = entity.id,
            name = entity.name,
            imageUrl = entity.imageUrl?.let { Url(it) }
        )
}
