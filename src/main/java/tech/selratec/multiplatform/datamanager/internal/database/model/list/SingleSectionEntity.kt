/*
 * Embedded Realm record for one list section holding an optional title, its items, a page cursor
 * and a display position; deletion removes the items along with the section.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class SingleSectionEntity : RealmEntity, EmbeddedRealmObject {

    final var title: String? = null

    /**
     * Starts as an empty list, so items is never null before the section is stored.
     */
    final var items: RealmList<SectionItemEntity> = realmListOf()

    final var nextPageCursor: String? = null

    final var displayIndex: Int = 0

    // The embedded items are removed first, then the section itself.
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, items)
        realm.delete(this)
    }
}
