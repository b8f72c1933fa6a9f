/*
 * Stores one magazine inside its parent object, with a separate Realm list for each of the five
 * kinds of section widget and extension. Deleting it hands each list to deleteEntities in turn and
 * then removes the magazine itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.CustomMagazineSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineEditorialListSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazinePreviousContentSectionExtensionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionGroupWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionWidgetEntity

/**
 * A magazine: its widgets are kept per type, each with its display index.
 */
open class MagazineEntity : RealmEntity, EmbeddedRealmObject {
    /**
     * Defaults to an empty string; an embedded object has no primary key, so nothing here keeps
     * codenames unique.
     */
    var magazineCodename: String = ""

    /**
     * Starts as an empty list. Widgets added to this or the four lists below are owned by this
     * magazine and are removed by deleteEntity.
     */
    var magazineSectionWidgets: RealmList<MagazineSectionWidgetEntity> = realmListOf()

    var magazineSectionGroupWidgets: RealmList<MagazineSectionGroupWidgetEntity> = realmListOf()

    var magazinePreviousContentSectionExtensions: RealmList<MagazinePreviousContentSectionExtensionEntity> = realmListOf()

    var magazineEditorialListSectionWidgets: RealmList<MagazineEditorialListSectionWidgetEntity> = realmListOf()

    var customMagazineSectionWidgets: RealmList<CustomMagazineSectionWidgetEntity> = realmListOf()

    /**
     * The lists are passed to deleteEntities before realm.delete(this), because a deleted Realm
     * object's fields can no longer be read.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, magazineSectionWidgets)
        deleteEntities(realm, magazineSectionGroupWidgets)
        deleteEntities(realm, magazinePreviousContentSectionExtensions)
        deleteEntities(realm, magazineEditorialListSectionWidgets)
        deleteEntities(realm, customMagazineSectionWidgets)
        realm.delete(this)
    }
}
