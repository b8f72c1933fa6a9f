/*
 * A Realm embedded object that groups single sections under an optional title and position, and
 * deletes those sections before deleting itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class GroupedSectionEntity : RealmEntity, EmbeddedRealmObject {

    public var title: String? = null

    public var sections: RealmList<SingleSectionEntity> = realmListOf()

    public var displayIndex: Int = 0

    public override fun deleteEntity(realm: MutableRealm) {
        // Embedded sections are removed before the group itself.
        deleteEntities(realm, sections)
        // Deleting the group last keeps `sections` readable while deleteEntities walks it.
        realm.delete(this)
    }
}
