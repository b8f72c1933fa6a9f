/*
 * Wraps the list of category definitions that make up a special menu.
 */
package app.magazine

data class SpecialMenu(
    val items: List<CategoryDefinition>
)
