/*
 * Exposes sectionGroupId through a mutable property reference whose getter signature declares a
 * String return, matching the nullable String that the setter accepts.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionGroupIdProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionGroupId", "getSectionGroupId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionGroupId
    /**
     * Null clears sectionGroupId, and a value of any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionGroupId = value as String? }
}
