/*
 * Maps isEnabled to a mutable property reference, and its JVM getter keeps the isEnabled name
 * because Kotlin adds no get prefix to is-named properties.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityIsEnabledProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "isEnabled", "isEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).isEnabled
    /**
     * The field is non-null, so a null value fails the cast instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).isEnabled = value as Boolean }
}
