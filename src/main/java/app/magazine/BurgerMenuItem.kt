/*
 * A burger menu entry that nests further entries through children, forming a tree.
 */
package app.magazine

data class BurgerMenuItem(
	val text: String,
	val children: List<BurgerMenuItem>,
	val codename: String,
	val contentWidgetCodename: String,
	val adsArea: String?
)
