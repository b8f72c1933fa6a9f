/*
 * Wraps sectionLogo in a mutable property reference that casts the untyped receiver to
 * MagazineSectionWidgetEntity for each get and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionLogoProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionLogo", "getSectionLogo()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionLogo
    /**
     * Null is stored, and a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionLogo = value as String? }
}
