/*
 * Builds the domain special menu by mapping each stored item through CategoryDefinitionMapper, in
 * the stored order, and passes the same magazine and category lists to every call.
 */
package app.config.mapper

import app.category.CategoryWidget
import app.config.Magazine
import app.config.SpecialMenu
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.SpecialMenuEntity

object SpecialMenuMapper {

    fun toDomain(
        entity: SpecialMenuEntity,
        magazines: List<Magazine>,
        categories: List<CategoryWidget>,
    ) = SpecialMenu(
        entity.items.map { CategoryDefinitionMapper.toDomain(it, magazines, categories) },
    )
}
