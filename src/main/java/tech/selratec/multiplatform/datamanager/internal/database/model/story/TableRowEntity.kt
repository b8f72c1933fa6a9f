package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

// Table row containing cells, stored as an embedded object.
open class TableRowEntity: RealmEntity, EmbeddedRealmObject {
    var cells: RealmList<TableCellEntity> = realmListOf()

    // Custom delete method to cascade to children entities
    override fun deleteEntity(realm: MutableRealm) {
        // Cells are deleted first, because once this row is deleted its cells list can no longer
        // be read.
        deleteEntities(realm, cells)
        realm.delete(this)
    }
}
