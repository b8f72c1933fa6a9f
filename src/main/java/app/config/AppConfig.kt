/*
 * Holds the app's loaded configuration (magazines, category widgets, the horizontal, burger and
 * optional special menus, and free-form extra settings) with the time it was updated.
 */
package app.config

import app.burgermenu.BurgerMenu
import app.category.CategoryWidget
import kotlinx.datetime.Instant

data class AppConfig(
    val magazines: List<Magazine>,
    val categories: List<CategoryWidget>,
    val horizontalMenu: HorizontalMenu,
    val burgerMenu: BurgerMenu,
    val specialMenu: SpecialMenu?,
    val additionalConfig: Map<String, Any>,
    val updatedAt: Instant
)
