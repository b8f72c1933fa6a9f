/*
 * Decodes the horizontal menu's raw map payload into a DTO through the shared JSON converter, then
 * builds the domain menu and drops entries whose mapping yields null.
 */
package app.navigation

import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.HorizontalMenu
import app.appconfig.dto.HorizontalMenuDataDTO
import app.config.json.JsonConverter

internal fun GetNodeConfigsQuery.HorizontalMenu.toDomain(): HorizontalMenu {
    val dto = JsonConverter.json.decodeFromJsonElement(
        deserializer = HorizontalMenuDataDTO.serializer(),
        element = JsonConverter.toJsonObject((data as Map<*, *>).mapKeys { it.key.toString() })
    )

    return HorizontalMenu(dto.horizontalMenu.mapNotNull { it.toDomain() })
}
