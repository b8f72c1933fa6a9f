package livemapper

import extension.Extension
import selritia.SelriTiaData

/**
 * Maps a story's live-blog extension data, as the content API answers it, to its extension model.
 */
internal object SelriTiaMapper {
    fun toDomain(data: SelriTiaData): Extension =
        Extension.SelriTiaExtensionDTO(id = data.id, title = data.title)
}
