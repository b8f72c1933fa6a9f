/*
 * Pairs a display title with the promoted links shown under it.
 */
package app.burgermenu

data class BurgerMenuPromotedLinks(
    val displayTitle: String,
    val burgerMenuPromotedLinks: List<BurgerMenuLink>
)
