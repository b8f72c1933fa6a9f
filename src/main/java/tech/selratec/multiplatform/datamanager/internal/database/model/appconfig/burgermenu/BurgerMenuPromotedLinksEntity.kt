/*
 * Holds a display title and a Realm list of link entities as an embedded Realm object, which can
 * remove itself and its links from a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu

import entity.RealmEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class BurgerMenuPromotedLinksEntity : RealmEntity, EmbeddedRealmObject {

    var displayTitle: String = ""
    var burgerMenuPromotedLinks: RealmList<BurgerMenuLinkEntity> = realmListOf()

    // The linked entries are deleted first, then this object itself.
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, burgerMenuPromotedLinks)
        realm.delete(this)
    }

    /**
     * The Realm Kotlin SDK needs a no-argument constructor to create instances when it reads
     * objects.
     */
    constructor()
}
