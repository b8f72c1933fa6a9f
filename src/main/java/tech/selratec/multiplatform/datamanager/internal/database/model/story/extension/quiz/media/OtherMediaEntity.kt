package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

// The Realm compiler plugin generates the schema companion, the managed property accessors,
// the object reference and equals/hashCode/toString for this embedded object.
class OtherMediaEntity() : RealmEntity, EmbeddedRealmObject {
    var uuid: String = ""
    var type: String = ""

    override fun deleteEntity(realm: MutableRealm) {
        // Deletion needs a write transaction, which MutableRealm provides; this object must be
        // managed by that realm.
        realm.delete(this)
    }
}
