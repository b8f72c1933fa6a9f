/*
 * Persists a burger menu item as a Realm object keyed by codename, with nested child items of the
 * same type, so that deleting an item also passes its children to deleteEntities.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class BurgerMenuItemEntity : RealmEntity, RealmObject {
    @PrimaryKey
    var codename: String = ""
    var text: String = ""
    var children: RealmList<BurgerMenuItemEntity> = realmListOf()
    var contentWidgetCodename: String = ""

    var adsArea: String? = null

    /**
     * Children are handled before this item is deleted, because this object's children list can no
     * longer be read once it has been deleted.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, children)
        realm.delete(this)
    }
}
