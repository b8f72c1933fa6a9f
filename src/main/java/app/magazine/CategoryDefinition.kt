/*
 * Category tree node with text, codenames and children, plus an optional ads area, three optional
 * colours, and light and dark logos with a ratio kept as text.
 */
package app.magazine

data class CategoryDefinition(
	val text: String,
	val children: List<CategoryDefinition>,
	val codename: String,
	val contentWidgetCodename: String,
	val adsArea: String?,
	val titleColor: String?,
	val backgroundColor: String?,
	val underlineColor: String?,
	val categoryLogo: String?,
	val categoryLogoDarkMode: String?,
	val categoryLogoRatio: String?
)
