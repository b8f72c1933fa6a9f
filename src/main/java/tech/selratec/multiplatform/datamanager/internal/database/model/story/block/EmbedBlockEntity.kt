/*
 * Stores one embed block of a content part, with an optional embedded EmbedEntity. The index
 * places it among the part's blocks of all types.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject
import tech.selratec.multiplatform.datamanager.internal.database.model.story.EmbedEntity

open class EmbedBlockEntity : ContentBlockEntity, EmbeddedRealmObject {
    var type: String = ""

    var alignment: String? = null

    var description: String? = null

    var embed: EmbedEntity? = null

    var title: String? = null

    /**
     * Position within the content part; merged with the indices of the other block lists to
     * restore order.
     */
    override var index: Int = 0

    /**
     * The embed is deleted first, while this block's field can still be read; the ?. call skips a
     * block with no embed.
     */
    override fun deleteEntity(realm: MutableRealm) {
        embed?.deleteEntity(realm)
        realm.delete(this)
    }
}
