/*
 * Holds the special menu's category definitions, and unlike HorizontalMenu its list is never null.
 */
package app.config

import app.category.CategoryDefinition

data class SpecialMenu(val items: List<CategoryDefinition>)
