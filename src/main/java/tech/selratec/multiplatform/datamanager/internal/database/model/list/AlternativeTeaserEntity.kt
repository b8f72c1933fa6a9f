/*
 * Embedded Realm object with optional title and text plus a required role, which removes itself
 * through a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.RealmEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

public class AlternativeTeaserEntity :
    RealmEntity,
    EmbeddedRealmObject {
    public var title: String? = null
    public var text: String? = null
    /**
     * Defaults to an empty string so role is never null.
     */
    public var role: String = ""

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
