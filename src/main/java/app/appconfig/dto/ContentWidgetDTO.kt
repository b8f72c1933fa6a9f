/*
 * Carries the module item code that a category's content widget refers to, as decoded from JSON.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.ContentWidgetDTO")
class ContentWidgetDTO(
  val moduleItemCode: String,
)
