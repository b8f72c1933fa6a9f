/*
 * Stores an image content block as an embedded Realm object; deleteEntity removes its nested image
 * and roles list before the block itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import entity.ContentBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity

public open class ImageBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
    public var type: String = ""

    public var alignment: String? = null

    public var alt: String? = null

    public var description: String? = null

    public var image: ImageEntity? = null

    public var roles: RealmList<String> = realmListOf()

    public var title: String? = null

    public var url: String? = null

    public var targetUrl: String? = null

    public override var index: Int = 0

    override fun deleteEntity(realm: MutableRealm) {
        // The image and roles are removed while this object is still valid, because its fields can
        // no longer be read once realm.delete(this) has run.
        image?.deleteEntity(realm)

        realm.delete(roles)
        realm.delete(this)
    }
}
