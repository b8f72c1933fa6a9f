/*
 * Serializable holder for a specialMenu list of category definitions, with its serial name set
 * explicitly by annotation.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.SpecialMenuDataDTO")
internal data class SpecialMenuDataDTO(
    val specialMenu: List<CategoryDefinitionDTO>,
)
