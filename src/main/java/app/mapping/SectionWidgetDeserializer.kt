/*
 * Picks a deserialization strategy for an AppConfigEntry from the JSON object's "module" string.
 * Seven fixed section widget labels map straight to their DTO serializers. Any other non-null
 * module is treated as a custom section. For that case it builds a new
 * CustomMagazineSectionWidgetSerializer from the module name, the whole JSON object and the
 * optional "parentWidgetType" value. A missing "module" field throws.
 */
package app.mapping

import app.appconfig.dto.AppConfigEntry
import app.appconfig.dto.MagazineEditorialListSectionWidgetDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionPickerDTO
import app.appconfig.dto.MagazineSectionGroupPickerWidgetDTO
import app.appconfig.dto.MagazineSectionGroupWidgetDTO
import app.appconfig.dto.MagazineSectionPickerWidgetDTO
import app.appconfig.dto.MagazineSectionWidgetDTO
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import tech.selratec.multiplatform.api.internal.model.appconfig.dto.SectionWidgetType

object SectionWidgetDeserializer : JsonContentPolymorphicSerializer<AppConfigEntry>(
    AppConfigEntry::class
) {
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<AppConfigEntry> {
        // A missing "module" key gives null. Null never equals a label, so it falls through to the
        // final branch, where it is rejected.
        val module = element.jsonObject["module"]?.jsonPrimitive?.content
        return when {
            (module == SectionWidgetType.MAGAZINE_SECTION.label) -> MagazineSectionWidgetDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_SECTION_PICKER.label) -> MagazineSectionPickerWidgetDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_SECTION_GROUP.label) -> MagazineSectionGroupWidgetDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_SECTION_GROUP_PICKER.label) -> MagazineSectionGroupPickerWidgetDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_PREVIOUS_SECTION_EXTENSION.label) -> MagazinePreviousContentSectionExtensionDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_PREVIOUS_SECTION_EXTENSION_PICKER.label) -> MagazinePreviousContentSectionExtensionPickerDTO.serializer()

            (module == SectionWidgetType.MAGAZINE_EDITORIAL_LIST_SECTION.label) -> MagazineEditorialListSectionWidgetDTO.serializer()

            else -> {
                // Searching the entries for "parentWidgetType" gives the same entry as a key
                // lookup. When the key is absent, parentWidgetType is null and the custom
                // serializer decodes without a parent override.
                val widgetParamJSON = element.jsonObject.entries.find { it.key == "parentWidgetType" }
                val parentWidgetType = widgetParamJSON?.value?.jsonPrimitive?.content
                module?.let {
                    // A new serializer instance is built per element because it carries this
                    // entry's JSON object and parent type. For example, {"module": "promo",
                    // "parentWidgetType": <MAGAZINE_SECTION label>} gets a custom serializer with
                    // moduleName "promo" that takes identifiers from a MagazineSectionWidgetDTO.
                    CustomMagazineSectionWidgetSerializer(
                        module,
                        element.jsonObject,
                        parentWidgetType
                    )
                } ?: run {
                    // This runs only when module is null, so the message always reads "Unknown
                    // module type: null".
                    throw SerializationException("Unknown module type: $module")
                }
            }
        }
    }
}
