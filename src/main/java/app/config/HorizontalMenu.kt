/*
 * Wraps the category definitions of the horizontal menu, and the list may be null.
 */
package app.config

import app.category.CategoryDefinition

data class HorizontalMenu(val items: List<CategoryDefinition>?)
