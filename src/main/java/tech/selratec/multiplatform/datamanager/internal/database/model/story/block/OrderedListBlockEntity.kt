/*
 * Holds an ordered list content block as an embedded Realm object with a type, string entries and
 * an index, and deletes itself together with its entries.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class OrderedListBlockEntity : ContentBlockEntity, EmbeddedRealmObject {

    /**
     * Deletes the entries list first, while this object is still live and its properties readable,
     * then the block itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(entries)
        realm.delete(this)
    }

    public var type: String = ""

    public var entries: RealmList<String> = realmListOf()

    public override var index: Int = 0
}
