/*
 * Exposes sectionLogoDarkMode, a nullable String separate from sectionLogo, as a mutable property
 * reference that casts its receiver on every access.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionLogoDarkModeProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionLogoDarkMode", "getSectionLogoDarkMode()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionLogoDarkMode
    /**
     * Null is stored as it is, so this field can be cleared without touching sectionLogo.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionLogoDarkMode = value as String? }
}
