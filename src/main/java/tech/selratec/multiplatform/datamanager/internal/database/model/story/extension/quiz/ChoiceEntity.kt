/*
 * Stores one choice as a Realm embedded object, with optional points, bucket id and image URL, and
 * deletes itself when given a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class ChoiceEntity : RealmEntity, EmbeddedRealmObject {

            var uuid : String = ""

            var heading : String = ""

            var points : Int? = null

            var bucketId : String? = null

            var imageUrl : String? = null

    override fun deleteEntity(realm: MutableRealm) {
        // A MutableRealm is only available inside a write transaction, so this delete must run
        // within one.
        realm.delete(this)
    }
}
