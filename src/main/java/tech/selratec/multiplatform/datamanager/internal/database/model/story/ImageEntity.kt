/*
 * Realm embedded object holding an image's URL, dimensions, text metadata, author names and nested
 * source entries; deleting it first passes its sources to deleteEntities, then removes the image
 * itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class ImageEntity : RealmEntity, EmbeddedRealmObject {
    var authors: RealmList<String> = realmListOf()

    var description: String? = null

    var height: Int? = null

    var name: String? = null

    var size: Int? = null

    var sources: RealmList<SourceEntity> = realmListOf()

    var title: String? = null

    /**
     * Unlike the other text fields, url cannot be null.
     */
    var url: String = ""

    var originalImageUrl: String? = null

    var width: Int? = null

    var caption: String? = null

    var licenseNote: String? = null

    // Removes the nested sources before the image itself.
    override fun deleteEntity(realm: MutableRealm) {
        // The sources list must be read here, because after realm.delete(this) the object is no
        // longer valid.
        deleteEntities(realm, sources)
        realm.delete(this)
    }
}
