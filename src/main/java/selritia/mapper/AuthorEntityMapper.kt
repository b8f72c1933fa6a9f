/*
 * Converts a stored author into the domain Author, mapping the optional image through
 * ImageEntityMapper and parsing the optional url string into a Url; null fields stay null.
 */
package selritia.mapper

import app.article.Author
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity

object AuthorEntityMapper : DomainMapper<AuthorEntity, Author> {

    override fun toDomain(entity: AuthorEntity): Author =
        Author(
            id = entity.id,
            name = entity.name,
            image = entity.image?.let(ImageEntityMapper::toDomain),
            url = entity.url?.let { Url(it) },
            tagline = entity.tagline
        )
}
