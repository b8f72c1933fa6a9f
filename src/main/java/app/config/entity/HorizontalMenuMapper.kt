/*
 * Maps a HorizontalMenu's category items into a HorizontalMenuEntity through
 * CategoryDefinition.toEntity.
 */
package app.config.entity

import app.magazine.HorizontalMenu
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.HorizontalMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

fun HorizontalMenu.toEntity(): HorizontalMenuEntity {
    return HorizontalMenuEntity().apply {
        items = realmListOf<CategoryDefinitionEntity>().apply {
            // A null items list is treated as empty, so the entity always gets a list, possibly
            // with no entries.
            addAll((this@toEntity.items ?: listOf()).map { item ->
                item.toEntity()
            })
        }
    }
}
