/*
 * Maps sectionId to a mutable property reference whose get and set cast the receiver and access
 * the field directly.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionIdProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionId", "getSectionId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionId
    /**
     * Writing null is allowed, and the cast rejects non-String values.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionId = value as String? }
}
