/*
 * Converts a stored embed into the domain Embed, copying its text fields, mapping the optional
 * image via ImageEntityMapper and parsing the optional url into a Url, with nulls kept as null.
 */
package selritia.mapper

import app.article.Embed
import mapper.DomainMapper
import io.ktor.http.Url
import tech.selratec.multiplatform.datamanager.internal.database.model.story.EmbedEntity

object EmbedEntityMapper : DomainMapper<EmbedEntity, Embed> {

    override fun toDomain(entity: EmbedEntity): Embed =
        Embed(
            html = entity.html,
            id = entity.id,
            image = entity.image?.let(ImageEntityMapper::toDomain),
            kind = entity.kind,
            title = entity.title,
            url = entity.url?.let { Url(it) },
            provider = entity.provider,
            embedCode = entity.embedCode
        )
}
