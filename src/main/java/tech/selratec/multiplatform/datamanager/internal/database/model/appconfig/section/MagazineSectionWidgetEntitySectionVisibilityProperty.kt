/*
 * Exposes sectionVisibility, held as a nullable String, through a mutable property reference that
 * casts the untyped receiver on each get and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionVisibilityProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionVisibility", "getSectionVisibility()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionVisibility
    /**
     * Null is written through, and any other non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionVisibility = value as String? }
}
