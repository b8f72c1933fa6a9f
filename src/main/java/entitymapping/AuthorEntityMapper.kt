/*
 * Builds Realm AuthorEntity records from two author models, mapping any nested image through
 * ImageEntityMapper.
 */
package entitymapping

import author.Author
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity

object AuthorEntityMapper {

    /**
     * url is not in this model, so callers pass it; it stays null when omitted.
     */
    fun toEntity(apiDTO: Author, url: String? = null) =
        AuthorEntity().also {
            it.url = url
            it.id = apiDTO.id
            it.name = apiDTO.name
            it.image = apiDTO.image?.let { image -> ImageEntityMapper.toEntity(image) }
            it.tagline = apiDTO.tagline
        }

    fun toEntity(author: app.article.Author) =
        AuthorEntity().also {
            it.id = author.id
            it.name = author.name
            it.image = author.image?.let { image -> ImageEntityMapper.toEntity(image) }
            // Here url comes from the model, converted to a string; null stays null.
            it.url = author.url?.toString()
            it.tagline = author.tagline
        }
}
