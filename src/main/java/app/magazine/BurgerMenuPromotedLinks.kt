/*
 * Pairs a display title with a list of burger menu links.
 */
package app.magazine

data class BurgerMenuPromotedLinks(
	val displayTitle: String,
	val burgerMenuPromotedLinks: List<BurgerMenuLink>
)
