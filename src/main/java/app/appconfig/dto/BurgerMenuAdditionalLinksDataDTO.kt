package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Instances are created only through deserialization.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.BurgerMenuAdditionalLinksDataDTO")
internal class BurgerMenuAdditionalLinksDataDTO private constructor(
	val burgerMenuAdditionalLinks: List<BurgerMenuLinkDTO>
)
