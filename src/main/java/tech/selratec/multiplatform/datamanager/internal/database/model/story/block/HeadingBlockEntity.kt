/*
 * Stores one heading block of a content part: its text, an optional level and its index among the
 * part's blocks.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class HeadingBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
    var type: String = ""

    var text: String = ""

    /**
     * Null when no level was given.
     */
    var level: Int? = null

    /**
     * Position within the content part, shared across all block types.
     */
    override var index: Int = 0

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
