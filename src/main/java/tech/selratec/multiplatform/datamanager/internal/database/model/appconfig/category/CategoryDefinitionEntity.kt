/*
 * Stores one category definition as a top-level Realm object with optional styling and logo
 * strings. Its children are categories of the same type, each stored on its own.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class CategoryDefinitionEntity : RealmEntity, RealmObject {
    // Kept by codename, as it holds entities of its own kind (Realm embeds no cycles).
    var text: String = ""

    /**
     * Holds references to other stored categories, not copies embedded in this one.
     */
    var children: RealmList<CategoryDefinitionEntity> = realmListOf()

    /**
     * The primary key: no two stored categories can share a codename, including the empty default.
     */
    @PrimaryKey
    var codename: String = ""

    var contentWidgetCodename: String = ""

    var adsArea: String? = null

    var titleColor: String? = null

    var backgroundColor: String? = null

    var underlineColor: String? = null

    var categoryLogo: String? = null

    var categoryLogoDarkMode: String? = null

    /**
     * Kept as a string, not a number.
     */
    var categoryLogoRatio: String? = null

    /**
     * Children go through deleteEntities before this category, while its fields can still be read.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, children)
        realm.delete(this)
    }
}
