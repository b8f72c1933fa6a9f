/*
 * Copies an Embed into an EmbedEntity, including its image and two values from params.
 */
package entitymapping

import app.news.Embed
import tech.selratec.multiplatform.datamanager.internal.database.model.story.EmbedEntity

object EmbedEntityMapper {

    fun toEntity(embedApiDTO: Embed) =
        EmbedEntity().also { embedEntity ->
            embedEntity.html = embedApiDTO.html
            embedEntity.id = embedApiDTO.id
            embedEntity.image = embedApiDTO.image?.let {
                ImageEntityMapper.toEntity(it)
            }
            embedEntity.kind = embedApiDTO.kind
            embedEntity.title = embedApiDTO.title
            embedEntity.url = embedApiDTO.url

            // as? String yields null when params is null, the key is missing or the value is not a
            // String.
            embedEntity.provider = embedApiDTO.params?.get("provider") as? String
            embedEntity.embedCode = embedApiDTO.params?.get("embedCode") as? String
        }
}
