/*
 * Exposes displayIndex as a mutable property reference whose accessors cast the receiver and read
 * or write the Int field.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityDisplayIndexProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "displayIndex", "getDisplayIndex()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).displayIndex
    /**
     * Any Number is narrowed, so 2.9 stores 2 and the Long 3000000000 wraps to -1294967296, while
     * null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).displayIndex = (value as Number).toInt() }
}
