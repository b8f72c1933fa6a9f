/*
 * Stores one single-section category widget inside its parent object, naming the section by
 * namespace, portal structure UUID and id.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class SingleSectionCategoryWidgetEntity : RealmEntity, EmbeddedRealmObject {
    var name: String = ""

    var sectionNamespace: String = ""

    var sectionPortalStructureUuid: String = ""

    var sectionId: String = ""

    var extraInfo: String? = null

    var viewLayout: String? = null

    var additionalContentActionDeeplink: String? = null

    /**
     * Defaults to 0, so a widget left unset sorts with any other widget at 0.
     */
    var displayIndex: Int = 0

    /**
     * Has no child objects, so it only deletes itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
