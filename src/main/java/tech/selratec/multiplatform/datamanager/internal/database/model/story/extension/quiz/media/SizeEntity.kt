/*
 * Stores an optional width, height and byte count as an embedded Realm object that deletes itself
 * through a writable Realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity

import io.realm.kotlin.MutableRealm

import io.realm.kotlin.types.EmbeddedRealmObject

open class SizeEntity : RealmEntity, EmbeddedRealmObject {
    public var width: Int? = null
    public var height: Int? = null
    public var bytes: Long? = null
    /**
     * Removes only this object; a MutableRealm exists only inside a write transaction.
     */
    override fun deleteEntity(realm: MutableRealm) { realm.delete(this) }
}
