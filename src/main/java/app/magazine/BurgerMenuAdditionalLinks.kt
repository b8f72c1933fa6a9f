/*
 * Wraps a single list of burger menu links as its own type.
 */
package app.magazine

data class BurgerMenuAdditionalLinks(
	val burgerMenuAdditionalLinks: List<BurgerMenuLink>
)
