/*
 * Exposes sectionNamespace as a mutable property reference whose name and getter signature must
 * match the entity's String field.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionNamespaceProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionNamespace", "getSectionNamespace()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionNamespace
    /**
     * A String or null is accepted, and other types fail the cast before the field is touched.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionNamespace = value as String? }
}
