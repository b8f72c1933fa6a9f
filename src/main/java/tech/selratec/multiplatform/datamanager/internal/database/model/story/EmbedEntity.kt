/*
 * Embedded Realm record with nullable text fields and an optional nested image, which it deletes
 * along with itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

class EmbedEntity : RealmEntity, EmbeddedRealmObject {
  public var html: kotlin.String? = null

  public var id: kotlin.String? = null

  public var image: ImageEntity? = null

  public var kind: kotlin.String? = null

  public var title: kotlin.String? = null

  public var url: kotlin.String? = null

  public var provider: kotlin.String? = null

  public var embedCode: kotlin.String? = null

  public var thumbUrl: kotlin.String? = null

  /**
   * Deletes the nested image first, then this object, so the image is still read from a live
   * object; a null image is skipped.
   */
  public override fun deleteEntity(realm: MutableRealm): Unit {
        // Copying the mutable property to a local lets the null check smart-cast it.
        val image = this.image
        if (image != null) {
            image.deleteEntity(realm)
        }
        realm.delete(this)
    }
}
