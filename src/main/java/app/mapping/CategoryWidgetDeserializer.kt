/*
 * Chooses which concrete DTO deserializer to use for an AppConfigItem by reading the string
 * "module" field of the incoming JSON object. Each of three category widget labels maps to the
 * serializer of one DTO class. Any other value, including a missing field, stops decoding with an
 * exception.
 */
package app.mapping

import app.appconfig.dto.AppConfigItem
import app.appconfig.dto.SingleSectionCategoryPickerWidgetDTO
import app.appconfig.dto.SingleSectionCategoryWidgetDTO
import app.appconfig.dto.WebCategoryWidgetDTO
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import tech.selratec.multiplatform.api.internal.model.appconfig.dto.CategoryWidgetType

object CategoryWidgetDeserializer : JsonContentPolymorphicSerializer<AppConfigItem>(
    AppConfigItem::class
) {
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<AppConfigItem> {
        // element.jsonObject requires the element to be a JSON object. A missing "module" key
        // yields null here, which matches no label and reaches the throwing branch.
        val module = element.jsonObject["module"]?.jsonPrimitive?.content
        return when {
            (module == CategoryWidgetType.SINGLE_SECTION_CATEGORY.label) -> {
                // The labels are compared in order with exact string equality. For example, a
                // module equal to CategoryWidgetType.SINGLE_SECTION_CATEGORY.label selects the
                // SingleSectionCategoryWidgetDTO serializer.
                SingleSectionCategoryWidgetDTO.serializer()
            }
            (module == CategoryWidgetType.SINGLE_SECTION_CATEGORY_PICKER.label) -> {
                SingleSectionCategoryPickerWidgetDTO.serializer()
            }
            (module == CategoryWidgetType.WEB_CATEGORY.label) -> WebCategoryWidgetDTO.serializer()

            else -> throw SerializationException("Unknown module type: $module")
        }
    }
}
