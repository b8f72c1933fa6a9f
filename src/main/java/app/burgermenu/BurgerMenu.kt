/*
 * Holds a burger menu's category items plus its promoted and additional link groups.
 */
package app.burgermenu

data class BurgerMenu(
    val showSeparatedMenuCategories: Boolean,
    val burgerMenuItems: List<BurgerMenuItem>,
    val promotedLinks: BurgerMenuPromotedLinks,
    val additionalLinks: BurgerMenuAdditionalLinks
)
