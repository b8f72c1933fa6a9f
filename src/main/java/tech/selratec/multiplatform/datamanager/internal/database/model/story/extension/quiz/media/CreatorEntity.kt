/*
 * Embedded Realm object storing a creator's uuid and name, deletable through a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity
import io.realm.kotlin.MutableRealm

public class CreatorEntity : RealmEntity, io.realm.kotlin.types.EmbeddedRealmObject {
    // Realm properties
    public var uuid: String = ""
    public var name: String = ""

    override fun deleteEntity(realm: MutableRealm) {
        // Deletes only this embedded object, through the MutableRealm that Realm provides within
        // write transactions.
        realm.delete(this)
    }
}
