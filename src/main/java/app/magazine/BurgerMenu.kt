/*
 * Burger menu made of a display flag, its items, promoted links and additional links.
 */
package app.magazine

data class BurgerMenu(
	val showSeparatedMenuCategories: Boolean,
	val burgerMenuItems: List<BurgerMenuItem>,
	val promotedLinks: BurgerMenuPromotedLinks,
	val additionalLinks: BurgerMenuAdditionalLinks
)
