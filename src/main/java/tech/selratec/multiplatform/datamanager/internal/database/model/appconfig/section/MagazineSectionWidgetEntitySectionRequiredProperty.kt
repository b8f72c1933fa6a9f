/*
 * Maps sectionRequired to a mutable property reference whose getter signature returns a primitive
 * boolean, so the field cannot hold null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionRequiredProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionRequired", "getSectionRequired()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionRequired
    /**
     * Null or a non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionRequired = value as Boolean }
}
