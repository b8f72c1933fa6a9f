/*
 * Holds a special menu's category definitions as an embedded Realm object; deleteEntity passes
 * these items to deleteEntities and then deletes the menu itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

class SpecialMenuEntity : RealmEntity, EmbeddedRealmObject {
    var items: RealmList<CategoryDefinitionEntity> = realmListOf()

    override fun deleteEntity(realm: MutableRealm) {
        // This must run before realm.delete(this), since the items list can't be read from a
        // deleted object.
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
