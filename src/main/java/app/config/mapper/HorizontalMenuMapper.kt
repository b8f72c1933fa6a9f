/*
 * Builds the horizontal menu domain model by mapping each stored item definition through
 * CategoryDefinitionMapper.
 */
package app.config.mapper

import app.category.CategoryWidget
import app.config.HorizontalMenu
import app.config.Magazine
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.HorizontalMenuEntity

object HorizontalMenuMapper {
    /**
     * Items keep their stored order, and every item is mapped against the same magazines and
     * categories lists. An empty item list yields an empty menu.
     */
    fun toDomain(
        entity: HorizontalMenuEntity,
        magazines: List<Magazine>,
        categories: List<CategoryWidget>,
    ): HorizontalMenu =
        HorizontalMenu(
            items =
                entity.items.map { definition ->
                    CategoryDefinitionMapper.toDomain(
                        definition,
                        magazines,
                        categories,
                    )
                },
        )
}
