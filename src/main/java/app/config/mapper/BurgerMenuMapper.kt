/*
 * Assembles a BurgerMenu from its entity. Items are mapped with the shared magazine and category
 * lists, while promoted and additional links go through their own mappers. Both link blocks are
 * required, and a null one throws IllegalStateException, which fails the enclosing app config
 * mapping too.
 */
package app.config.mapper

import app.burgermenu.BurgerMenu
import app.config.Magazine
import app.category.CategoryWidget
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuEntity

object BurgerMenuMapper {
    fun toDomain(
        entity: BurgerMenuEntity,
        magazines: List<Magazine>,
        categories: List<CategoryWidget>,
    ): BurgerMenu {
        // The entity's showSeparatedMenuCategories flag is passed on as
        // showSeparatedHeaderCategories.
        val showSeparatedHeaderCategories = entity.showSeparatedMenuCategories
        val burgerMenuItems = entity.burgerMenuItems
            .map { BurgerMenuItemMapper.toDomain(it, magazines, categories) }
        val promotedLinks = entity.promotedLinks?.let { BurgerMenuPromotedLinksMapper.toDomain(it) }
            ?: throw IllegalStateException("Promoted links must not be null")
        val additionalLinks = entity.additionalLinks?.let { BurgerMenuAdditionalLinksMapper.toDomain(it) }
            ?: throw IllegalStateException("Additional links must not be null")

        return BurgerMenu(
            showSeparatedHeaderCategories,
            burgerMenuItems,
            promotedLinks,
            additionalLinks,
        )
    }
}
