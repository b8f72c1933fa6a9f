/*
 * Bundles one configuration: label, version, magazines, categories, three menus (the special one
 * optional) and untyped extra settings.
 */
package app.magazine

data class AppConfig(
	val configLabel: String,
	val appVersion: String,
	val magazines: List<Magazine>,
	val categories: List<Category>,
	val horizontalMenu: HorizontalMenu,
	val burgerMenu: BurgerMenu,
	val specialMenu: SpecialMenu?,
	val additionalConfig: Map<String, Any>
)
