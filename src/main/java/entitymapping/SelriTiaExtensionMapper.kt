package entitymapping

import extension.Extension
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.selritia.SelriTiaEntity

/**
 * Maps a live blog extension to Realm structure.
 */
object SelriTiaExtensionMapper {
    fun toEntity(apiDTO: Extension.SelriTiaExtensionDTO): SelriTiaEntity =
        SelriTiaEntity().apply {
            id = apiDTO.id
            title = apiDTO.title
        }
}
