/*
 * Stores an image's identifier, type, optional URL and size, plus lists of content sources and
 * creators, as a Realm embedded object kept inside a parent object.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class ImageMediaEntity : RealmEntity, EmbeddedRealmObject {
    public override fun deleteEntity(realm: MutableRealm) {
        // Needs the MutableRealm of an open write transaction; deleting an embedded object removes
        // it from its parent.
        realm.delete(this)
    }

    public var uuid: String = ""

    public var type: String = ""

    public var url: String? = null

    public var size: SizeEntity? = null

    /**
     * Both lists start empty rather than null, so callers can append without checking.
     */
    public var contentSources: RealmList<ContentSourceEntity> =
        realmListOf<ContentSourceEntity>()

    public var creators: RealmList<CreatorEntity> =
        realmListOf<CreatorEntity>()
}
