package entitymapping

import app.store.toJsonString
import extension.Extension
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity

/**
 * Maps an extension of another kind to Realm structure, its data kept as JSON.
 */
object OtherExtensionMapper {
    fun toEntity(apiDTO: Extension.OtherExtensionDTO): OtherEntity =
        OtherEntity().apply {
            type = apiDTO.type
            data = apiDTO.data?.toJsonString()
        }
}
