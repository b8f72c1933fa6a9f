/*
 * Embedded record of one extra title of a story or list item: an id, a role and the text.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class ExtraTitleEntity : RealmEntity, EmbeddedRealmObject {
    var id: String = ""

    var role: String = ""

    var text: String = ""

    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
