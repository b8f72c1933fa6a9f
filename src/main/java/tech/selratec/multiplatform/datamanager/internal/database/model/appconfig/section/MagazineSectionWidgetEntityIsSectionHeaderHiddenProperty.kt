/*
 * Reads and writes isSectionHeaderHidden through a mutable property reference that casts its
 * receiver, and like other is-named Boolean properties its JVM getter is isSectionHeaderHidden()Z.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityIsSectionHeaderHiddenProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "isSectionHeaderHidden", "isSectionHeaderHidden()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).isSectionHeaderHidden
    /**
     * Only a non-null Boolean is accepted, so null or another type throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).isSectionHeaderHidden = value as Boolean }
}
