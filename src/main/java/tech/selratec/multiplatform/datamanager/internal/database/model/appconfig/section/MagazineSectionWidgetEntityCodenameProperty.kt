/*
 * Wraps codename in a mutable property reference whose get and set cast the untyped receiver to
 * MagazineSectionWidgetEntity and then read or write the field directly.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityCodenameProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "codename", "getCodename()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).codename
    /**
     * A null value is accepted and stored, while any non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).codename = value as String? }
}
