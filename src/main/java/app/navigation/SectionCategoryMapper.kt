/*
 * Decodes a raw map into a magazine DTO and maps each section with the caller's namespace and
 * portal structure UUID.
 */
package app.navigation

import app.appconfig.dto.MagazineDataDTO
import app.config.json.JsonConverter
import app.magazine.Magazine

/**
 * The function is declared on Any, but the receiver must be a Map or the cast throws
 * ClassCastException.
 */
internal fun Any.toDomain(
    sectionNamespace: String,
    sectionPortalStructureUuid: String
): Magazine {
    val app = JsonConverter.json.decodeFromJsonElement(
        deserializer = MagazineDataDTO.serializer(),
        element = JsonConverter.toJsonObject((this as Map<*, *>).mapKeys { it.key.toString() })
    )
    return Magazine(
        magazineCodename = app.magazineCodename,
        sections = app.sections.map { MagazineSectionMapper.toDomain(it, sectionNamespace, sectionPortalStructureUuid) }
    )
}
