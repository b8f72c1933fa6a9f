package entity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmList

/**
 * A stored Realm object that removes itself, and the objects it holds, inside a write transaction.
 */
interface RealmEntity {
    fun deleteEntity(realm: MutableRealm)

    /**
     * Deletes each entity of the list. A copy is walked, as deleting an embedded object also takes
     * it out of the list.
     */
    fun deleteEntities(realm: MutableRealm, entities: RealmList<out RealmEntity>) {
        entities.toList().forEach { it.deleteEntity(realm) }
    }
}
