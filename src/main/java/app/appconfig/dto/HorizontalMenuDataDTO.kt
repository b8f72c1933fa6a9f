/*
 * Wraps the horizontal menu's category list as a serializable value. The class-level @SerialName
 * fixes its serial type name.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.samplepublisher.multiplatform.api.internal.model.appconfig.dto.HorizontalMenuDataDTO")
data class HorizontalMenuDataDTO(
    val horizontalMenu: List<CategoryDefinitionDTO>,
)
