/*
 * Serializable promoted-links section: a display title plus separate iOS and Android lists of menu
 * links.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both platform lists are required, since neither has a default value.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.BurgerMenuPromotedLinksDataDTO")
class BurgerMenuPromotedLinksDTO(
    val displayTitle: String,
    val burgerMenuAdditionalLinksIOS: List<BurgerMenuLinkDTO>,
    val burgerMenuAdditionalLinksAndroid: List<BurgerMenuLinkDTO>,
)
