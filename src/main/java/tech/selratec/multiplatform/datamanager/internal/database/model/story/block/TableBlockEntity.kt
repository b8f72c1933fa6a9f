/*
 * Stores a table content block as an embedded Realm object with a type, rows and position, and
 * deletes its rows along with itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.block

import entity.ContentBlockEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity

public class TableBlockEntity :
    ContentBlockEntity,
    EmbeddedRealmObject {
    public var type: String = ""
    public var rows: RealmList<TableRowEntity> = realmListOf()
    override var index: Int = 0

    override fun deleteEntity(realm: MutableRealm) {
        // The rows are handled first, because once this block is deleted its rows list can no
        // longer be read.
        deleteEntities(realm, rows)
        realm.delete(this)
    }
}
