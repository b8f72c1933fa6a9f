/*
 * Stores one menu link as a top-level Realm object whose children are links of the same type, so a
 * menu tree of any depth is a graph of stored objects.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class BurgerMenuLinkEntity : RealmEntity, RealmObject {
    // Kept by codename, as it holds entities of its own kind (Realm embeds no cycles).
    var text: String = ""

    var children: RealmList<BurgerMenuLinkEntity> = realmListOf()

    /**
     * The primary key, so no two stored links can share a codename, including the empty default.
     */
    @PrimaryKey
    var codename: String = ""

    var url: String = ""

    var icon: String? = null

    var shouldOpenExternally: Boolean = false

    /**
     * Children go through deleteEntities before this link is deleted.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, children)
        realm.delete(this)
    }
}
