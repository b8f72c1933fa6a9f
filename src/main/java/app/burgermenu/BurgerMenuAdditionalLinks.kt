/*
 * Wraps the list of extra links shown in the burger menu.
 */
package app.burgermenu

data class BurgerMenuAdditionalLinks(
    val burgerMenuAdditionalLinks: List<BurgerMenuLink>
)
