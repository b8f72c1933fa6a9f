/*
 * Realm object holding one app config, keyed by an id built from a config label and an app
 * version. Menus, widgets, magazines and extra items hang off it as child objects. deleteEntity
 * removes those children before the config itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.SingleSectionCategoryWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.WebCategoryWidgetEntity

/**
 * The app config for one config label and app version.
 */
open class AppConfigEntity() : CacheRecord, RealmObject {
    /**
     * Holds createId's result, so label "main" and version "5.2" give "main-5.2".
     */
    @PrimaryKey
    var id: String = ""

    var magazines: RealmList<MagazineEntity> = realmListOf()

    var singleSectionCategoryWidgets: RealmList<SingleSectionCategoryWidgetEntity> = realmListOf()

    var webCategoryWidgets: RealmList<WebCategoryWidgetEntity> = realmListOf()

    var horizontalMenu: HorizontalMenuEntity? = null

    var burgerMenu: BurgerMenuEntity? = null

    var specialMenu: SpecialMenuEntity? = null

    var additionalConfig: RealmList<AdditionalConfigItemEntity> = realmListOf()

    /**
     * Set to the current epoch milliseconds when the object is constructed.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Delegates to the empty constructor Realm needs, so the defaults are set first and then
     * replaced by the arguments.
     */
    constructor(
        configLabel: String,
        appVersion: String,
        magazines: RealmList<MagazineEntity>,
        singleSectionWidgets: RealmList<SingleSectionCategoryWidgetEntity>,
        webWidgets: RealmList<WebCategoryWidgetEntity>,
        horizontalMenu: HorizontalMenuEntity?,
        burgerMenu: BurgerMenuEntity?,
        specialMenu: SpecialMenuEntity?,
        additionalConfig: RealmList<AdditionalConfigItemEntity>,
    ) : this() {
        this.id = createId(configLabel, appVersion)
        this.magazines = magazines
        this.singleSectionCategoryWidgets = singleSectionWidgets
        this.webCategoryWidgets = webWidgets
        this.horizontalMenu = horizontalMenu
        this.burgerMenu = burgerMenu
        this.specialMenu = specialMenu
        this.additionalConfig = additionalConfig
    }

    /**
     * The lists and menus are read before realm.delete(this), because a deleted Realm object's
     * properties can no longer be read.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, magazines)
        deleteEntities(realm, singleSectionCategoryWidgets)
        deleteEntities(realm, webCategoryWidgets)
        horizontalMenu?.deleteEntity(realm)
        burgerMenu?.deleteEntity(realm)
        specialMenu?.deleteEntity(realm)
        // Extra config items are deleted as a list directly, not through their own deleteEntity.
        realm.delete(additionalConfig)
        realm.delete(this)
    }

    companion object {
        /**
         * Joins the label and version with a hyphen.
         */
        fun createId(configLabel: String, appVersion: String): String = "$configLabel-$appVersion"
    }
}
