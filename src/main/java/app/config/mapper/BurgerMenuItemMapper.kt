/*
 * Maps a stored burger menu item, and recursively all its children, to BurgerMenuItem. Each level
 * resolves its own content type from its content widget codename against the same magazine and
 * category lists, so a child can get a different type than its parent.
 */
package app.config.mapper

import app.burgermenu.BurgerMenuItem
import app.config.Magazine
import app.category.CategoryWidget
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuItemEntity

object BurgerMenuItemMapper {
    fun toDomain(
        entity: BurgerMenuItemEntity,
        magazines: List<Magazine>,
        categories: List<CategoryWidget>,
    ): BurgerMenuItem {
        val contentType = CategoryDefinitionMapper.getCategoryContentType(
            entity.contentWidgetCodename,
            magazines,
            categories,
        )

        return BurgerMenuItem(
            entity.text,
            entity.children.map { toDomain(it, magazines, categories) },
            entity.codename,
            entity.contentWidgetCodename,
            contentType,
            entity.adsArea,
        )
    }
}
