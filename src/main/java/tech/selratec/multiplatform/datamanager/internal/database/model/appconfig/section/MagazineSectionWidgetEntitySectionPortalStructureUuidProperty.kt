/*
 * Binds sectionPortalStructureUuid to a mutable property reference whose getter signature returns
 * String, so the field is held as text and not as a UUID type.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionPortalStructureUuidProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionPortalStructureUuid",
    "getSectionPortalStructureUuid()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionPortalStructureUuid
    /**
     * Null is stored unchanged, and a value of another type throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionPortalStructureUuid = value as String? }
}
