/*
 * Exposes displayName through a mutable property reference that casts the untyped receiver to
 * MagazineSectionWidgetEntity on every get and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityDisplayNameProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "displayName", "getDisplayName()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).displayName
    /**
     * Null is stored as it is, and a receiver or value of another type throws a
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).displayName = value as String? }
}
