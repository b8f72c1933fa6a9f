/*
 * Embedded record of one magazine extension that names a section by namespace, portal structure
 * UUID and id, with an optional group.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * A magazine's extension that adds a section's earlier stories.
 */
open class MagazinePreviousContentSectionExtensionEntity : RealmEntity, EmbeddedRealmObject {
    var name: String = ""

    var sectionNamespace: String = ""

    var sectionPortalStructureUuid: String = ""

    var sectionId: String = ""

    /**
     * The only nullable field; the section fields above default to empty strings instead.
     */
    var sectionGroupId: String? = null

    var sectionRequired: Boolean = false

    var shouldDeduplicateContent: Boolean = false

    /**
     * Defaults to false, so an unset extension counts as disabled.
     */
    var isEnabled: Boolean = false

    var displayIndex: Int = 0

    /**
     * Has no child objects, so it only deletes itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
