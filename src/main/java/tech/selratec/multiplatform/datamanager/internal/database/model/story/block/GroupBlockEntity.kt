/*
 * Realm embedded object storing a content block's type, optional name and alignment, and index,
 * and deleting itself through a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity

import io.realm.kotlin.MutableRealm

import io.realm.kotlin.types.EmbeddedRealmObject

open class GroupBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
  /**
   * Removes only this object through the writable realm it is given.
   */
  override fun deleteEntity(realm: MutableRealm) {
    realm.delete(this)
  }

  var type: String = ""

  var name: String? = null

  var alignment: String? = null

  override var index: Int = 0
}
