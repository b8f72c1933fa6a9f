/*
 * Stores one section group widget's configuration as a Realm embedded object, so it lives inside a
 * parent object rather than on its own. Every field has a default, so Realm can build it without
 * arguments. Removal goes through the RealmEntity deleteEntity contract.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

class MagazineSectionGroupWidgetEntity : RealmEntity, EmbeddedRealmObject {
    var name: String = ""
    var displayName: String? = null
    var sectionNamespace: String = ""
    var sectionPortalStructureUuid: String = ""
    var sectionGroupId: String? = null
    var codename: String = ""
    var extraInfo: String? = null
    var viewLayout: String? = null
    var shouldSkipAdDisplay: Boolean = false
    var sectionVisibility: String = ""
    var shouldDeduplicateContent: Boolean = false
    var isSectionHeaderHidden: Boolean = false
    var sectionLogo: String? = null
    var sectionLogoDarkMode: String? = null
    var sectionDeeplink: String? = null
    var sectionFooterTitle: String? = null
    var sectionPromotedEndDate: Long? = null
    var isEnabled: Boolean = false
    var displayIndex: Int = 0
    var sectionName: String? = null
    var sectionDomain: String? = null
    var sectionType: String? = null
    var sectionCategory: String? = null
    var sectionRequired: Boolean = false

    /**
     * MutableRealm only exists inside a write transaction, so this deletion runs there and needs
     * this object to be managed by that realm.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
