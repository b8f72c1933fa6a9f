/*
 * Embedded record of one magazine section widget: the section it shows, its layout and header
 * strings, and flags for ads, deduplication and visibility. With no child objects, deleting it
 * removes only this object.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * A magazine's section widget. The promoted end date is in epoch milliseconds.
 */
open class MagazineSectionWidgetEntity : RealmEntity, EmbeddedRealmObject {
    var name: String = ""

    var displayName: String? = null

    var sectionNamespace: String = ""

    /**
     * Non-null here, as is sectionId, while the custom widget lets both be null.
     */
    var sectionPortalStructureUuid: String = ""

    var sectionId: String = ""

    /**
     * Optional. A widget may name a section group or leave it null.
     */
    var sectionGroupId: String? = null

    var codename: String = ""

    var extraInfo: String? = null

    var viewLayout: String? = null

    var sectionRequired: Boolean = false

    var shouldSkipAdDisplay: Boolean = false

    /**
     * A plain string, defaulting to empty, not an enum.
     */
    var sectionVisibility: String = ""

    var shouldDeduplicateContent: Boolean = false

    var isSectionHeaderHidden: Boolean = false

    var sectionLogo: String? = null

    var sectionLogoDarkMode: String? = null

    var sectionDeeplink: String? = null

    var sectionFooterTitle: String? = null

    /**
     * Null when no promoted end date is set.
     */
    var sectionPromotedEndDate: Long? = null

    var isEnabled: Boolean = false

    /**
     * Defaults to 0, so widgets left unset share position 0.
     */
    var displayIndex: Int = 0

    /**
     * Has no child objects, so it only deletes itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
