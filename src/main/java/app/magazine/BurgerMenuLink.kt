/*
 * A link node with nested child links, a URL, an optional icon and an external-open flag.
 */
package app.magazine

data class BurgerMenuLink(
	val text: String,
	val children: List<BurgerMenuLink>,
	val codename: String,
	val url: String,
	val icon: String?,
	val openExternally: Boolean
)
