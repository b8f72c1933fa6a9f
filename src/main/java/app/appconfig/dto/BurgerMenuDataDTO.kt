/*
 * Serializable burger menu configuration: a flag for separated menu categories plus the list of
 * top-level menu items.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.BurgerMenuDataDTO")
class BurgerMenuDataDTO(
    val showSeparatedMenuCategories: Boolean,
    val burgerMenu: List<BurgerMenuItemDTO>,
)
