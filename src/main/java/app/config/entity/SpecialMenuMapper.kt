/*
 * Turns a SpecialMenu into a SpecialMenuEntity whose entries are stored as category definition
 * entities in a Realm list.
 */
package app.config.entity

import app.magazine.SpecialMenu
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.SpecialMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

internal fun SpecialMenu.toEntity() = SpecialMenuEntity().apply {
    // A fresh Realm list replaces the entity's items, filled in menu order with each entry's own
    // toEntity.
    items = realmListOf<CategoryDefinitionEntity>().apply {
        addAll(this@toEntity.items.map { menuEntry ->
            menuEntry.toEntity()
        })
    }
}
