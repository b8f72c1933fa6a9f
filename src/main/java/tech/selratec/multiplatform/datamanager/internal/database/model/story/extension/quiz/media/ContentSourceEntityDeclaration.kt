package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Embedded Realm object with two string properties and no primary key. It exists only inside a
 * parent object. (ContentSourceEntity.kt beside it holds what the Realm compiler plugin makes of
 * this class; the build takes the plugin's own output instead.)
 */
class ContentSourceEntity : RealmEntity, EmbeddedRealmObject {
    var name: String? = null

    var uuid: String = ""

    override fun deleteEntity(realm: MutableRealm) = realm.delete(this)
}
