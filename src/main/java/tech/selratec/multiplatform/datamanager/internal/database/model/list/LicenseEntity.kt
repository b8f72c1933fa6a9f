/*
 * Embedded Realm object holding an id and a name, both empty by default, that can delete itself
 * from a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class LicenseEntity : RealmEntity, EmbeddedRealmObject {
    var id: String = ""

    var name: String = ""

    /**
     * The caller passes the MutableRealm from an open write transaction.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
