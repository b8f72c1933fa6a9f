/*
 * Holds the burger menu embedded in its parent: a layout flag, a list of items and two optional
 * groups of links.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class BurgerMenuEntity : RealmEntity, EmbeddedRealmObject {
    var showSeparatedMenuCategories: Boolean = false

    var burgerMenuItems: RealmList<BurgerMenuItemEntity> = realmListOf()

    var promotedLinks: BurgerMenuPromotedLinksEntity? = null

    var additionalLinks: BurgerMenuAdditionalLinksEntity? = null

    /**
     * Deletes the items, then whichever link groups are set (the ?. calls skip null ones), and
     * only then the menu itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, burgerMenuItems)
        promotedLinks?.deleteEntity(realm)
        additionalLinks?.deleteEntity(realm)
        realm.delete(this)
    }
}
