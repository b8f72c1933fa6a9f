/*
 * Recursive serializable menu item whose children are items of the same type, with optional widget
 * and ads-area references read from keys spelled as human-readable labels.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so JSON that lacks those labelled keys still decodes.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.BurgerMenuItemDto")
class BurgerMenuItemDTO(
    val text: String,
    val children: List<BurgerMenuItemDTO>,
    @SerialName("Menu item unique identifier")
    val codename: String,
    @SerialName("Magazine widget")
    val magazineWidget: String? = null,
    @SerialName("Content widget")
    val contentWidget: ContentWidgetDTO? = null,
    @SerialName("Content ads area codename")
    val adsArea: String? = null,
) {
    // Last "/"-separated segment of the magazine widget, trimmed
    val magazineCodename get() = magazineWidget?.split("/")?.lastOrNull()?.trim()
}
