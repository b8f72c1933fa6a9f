/*
 * Holds a horizontal menu's category definitions as an embedded Realm object; deleteEntity passes
 * these items to deleteEntities and then deletes the menu itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

class HorizontalMenuEntity : RealmEntity, EmbeddedRealmObject {
    var items: RealmList<CategoryDefinitionEntity> = realmListOf()

    override fun deleteEntity(realm: MutableRealm) {
        // The items are deleted first, because the list can't be read once this object has been
        // deleted.
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
