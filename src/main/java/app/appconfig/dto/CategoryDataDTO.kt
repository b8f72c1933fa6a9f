/*
 * Holds the list of configuration items, each element decoded with CategoryWidgetDeserializer
 * instead of the AppConfigItem serializer.
 */
package app.appconfig.dto

import app.mapping.CategoryWidgetDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.CategoryDataDTO")
data class CategoryDataDTO(
  val categories: List<@Serializable(CategoryWidgetDeserializer::class) AppConfigItem>,
)
