package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ImageMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.OtherMediaEntity

// Embedded Realm object: the managed accessors, equals/hashCode/toString and the
// schema companion are generated for these properties by the Realm compiler plugin.
class AnswerEntity : RealmEntity, EmbeddedRealmObject {
    /**
     * Every property has a default so the entity can be built without arguments, as Realm
     * requires.
     */
    var uuid: String = ""

    var type: String = ""

    var text: String = ""

    var caption: String = ""

    var min: Int? = null

    var max: Int? = null

    var image: ImageMediaEntity? = null

    var other: OtherMediaEntity? = null

    /**
     * Deletes only this object through the given MutableRealm; image and other are not deleted
     * explicitly here.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
