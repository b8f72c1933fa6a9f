/*
 * Stores one web category widget inside its parent: the page URL, its paywall settings and a
 * display position.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.EmbeddedRealmObject

open class WebCategoryWidgetEntity : RealmEntity, EmbeddedRealmObject {
    var name: String = ""

    var url: String = ""

    var additionalContentActionDeeplink: String? = null

    var isWebContentBehindPaywall: Boolean = false

    /**
     * Nullable and set apart from isWebContentBehindPaywall, so the flag can be true with no
     * variant name.
     */
    var webContentPaywallVariantName: String? = null

    var displayIndex: Int = 0

    /**
     * Has no child objects, so it only deletes itself.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}
