/*
 * An embedded Realm object that holds a list of burger-menu link entities. Deleting it calls
 * deleteEntities on those links and then deletes the object itself from the given mutable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

public open class BurgerMenuAdditionalLinksEntity : RealmEntity, EmbeddedRealmObject {
    /**
     * Starts as an empty list, so a new instance has no links until some are added.
     */
    public var burgerMenuAdditionalLinks: RealmList<BurgerMenuLinkEntity> = realmListOf()

    override fun deleteEntity(realm: MutableRealm) {
        // Embedded links are removed before the owning object itself
        deleteEntities(realm, burgerMenuAdditionalLinks)
        realm.delete(this)
    }
}
