/*
 * Embedded Realm object holding a code and a name.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity

import io.realm.kotlin.MutableRealm

import io.realm.kotlin.types.EmbeddedRealmObject

class FlagEntity() : RealmEntity, EmbeddedRealmObject {
    var code: String = ""
    var name: String = ""

    /**
     * Takes a MutableRealm, so deletion can only run inside a Realm write transaction.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
