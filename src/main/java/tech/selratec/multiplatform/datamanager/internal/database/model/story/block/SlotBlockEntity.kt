/*
 * Stores a slot content block as an embedded Realm object, with string fields and an index, and
 * deletes itself when asked through a writable realm.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

public open class SlotBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
    public var type: String = ""

    public var alignment: String? = null

    public var kind: String? = null

    public var data: String? = null

    override var index: Int = 0

    override fun deleteEntity(realm: MutableRealm) {
        // Removes only this embedded object, and MutableRealm is only available inside a write
        // transaction.
        realm.delete(this)
    }
}
