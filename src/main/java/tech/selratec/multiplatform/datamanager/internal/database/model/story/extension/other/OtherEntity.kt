/*
 * Embedded Realm record pairing a type string with optional data, which deletes itself through the
 * write-transaction realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

class OtherEntity : RealmEntity, EmbeddedRealmObject {

    var type: String = ""

    var data: String? = null

    /**
     * Needs a MutableRealm, so it can only run inside a Realm write transaction.
     */
    override fun deleteEntity(realm: MutableRealm) = realm.delete(this)

}
