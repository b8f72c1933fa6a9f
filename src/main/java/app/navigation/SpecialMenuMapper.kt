package app.navigation

import app.appconfig.dto.SpecialMenuDataDTO
import app.config.json.JsonConverter
import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.SpecialMenu

/**
 * Mapper for SpecialMenu domain model
 */
internal object SpecialMenuMapper {

    /**
     * The cast throws ClassCastException when data is not a Map.
     */
    fun toDomain(source: GetNodeConfigsQuery.SpecialMenu): SpecialMenu {
        val dtoContainer = JsonConverter.json.decodeFromJsonElement(
            SpecialMenuDataDTO.serializer(),
            // The raw data is a map with untyped keys; keys are stringified before conversion
            JsonConverter.toJsonObject((source.data as Map<*, *>).mapKeys { it.key.toString() })
        )

        return SpecialMenu(
            items = dtoContainer.specialMenu.mapNotNull { categoryDefinitionDTO ->
                categoryDefinitionDTO.toDomain()
            }
        )
    }

}
