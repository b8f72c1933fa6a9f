/*
 * Wraps shouldDeduplicateContent in a mutable property reference; unlike the is-named flags, its
 * JVM getter carries the get prefix, as in getShouldDeduplicateContent()Z.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityShouldDeduplicateContentProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "shouldDeduplicateContent", "getShouldDeduplicateContent()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).shouldDeduplicateContent
    /**
     * The primitive Boolean rejects null, so a null value throws instead of clearing the flag.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).shouldDeduplicateContent = value as Boolean }
}
