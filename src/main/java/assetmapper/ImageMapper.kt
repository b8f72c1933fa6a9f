/*
 * Builds a new ImageMediaEntity from an API image asset in one apply block. The uuid, type and url
 * are copied as they are, and the size, content sources and creators each become nested entity
 * objects.
 */
package assetmapper

import app.content.model.Asset
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ContentSourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.CreatorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ImageMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.SizeEntity

/**
 * A quiz image medium as stored: a null list of sources or creators is stored empty.
 */
object ImageMapper {
    fun toEntity(apiDTO: Asset.Image) = ImageMediaEntity().apply {
        uuid = apiDTO.uuid
        type = apiDTO.type
        url = apiDTO.url
        // A missing size stays null on the entity. It is not turned into a SizeEntity with empty
        // values.
        size = apiDTO.size?.let {
            SizeEntity().apply {
                width = it.width
                height = it.height
                bytes = it.bytes
            }
        }
        // Sources and creators keep the API's order. Each becomes a new entity with only its uuid
        // and name copied.
        contentSources = realmListOf<ContentSourceEntity>().apply {
            addAll(apiDTO.contentSources.orEmpty().map { ContentSourceEntity().apply { uuid = it.uuid; name = it.name } })
        }
        creators = realmListOf<CreatorEntity>().apply {
            addAll(apiDTO.creators.orEmpty().map { CreatorEntity().apply { uuid = it.uuid; name = it.name } })
        }
    }
}
