/*
 * Stores one table cell inside its parent block: text, link, alignment, CSS classes and optional
 * span and header settings.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class TableCellEntity : RealmEntity, EmbeddedRealmObject {
    var alignment: String? = null

    var classes: RealmList<String> = realmListOf()

    /**
     * Nullable, as is rowspan; null means no span was given, which is not the same as a span of 0.
     */
    var colspan: Int? = null

    /**
     * Nullable, so a cell can be marked header, non-header or left unset.
     */
    var isHeader: Boolean? = null

    var url: String? = null

    var rowspan: Int? = null

    var text: String? = null

    /**
     * Has no child objects, so it only deletes itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
