package assetmapper

import app.content.model.Asset
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.OtherMediaEntity

/**
 * A quiz medium of any other kind: only its uuid and type are stored.
 */
object OtherMapper {
    fun toEntity(apiDTO: Asset.Other) = OtherMediaEntity().apply {
        uuid = apiDTO.uuid
        type = apiDTO.type
    }
}
