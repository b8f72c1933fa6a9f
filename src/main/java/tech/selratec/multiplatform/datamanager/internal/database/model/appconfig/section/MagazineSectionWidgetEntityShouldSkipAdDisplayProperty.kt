/*
 * Maps shouldSkipAdDisplay to a mutable property reference whose accessors cast the receiver and
 * read or write the primitive Boolean field.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityShouldSkipAdDisplayProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "shouldSkipAdDisplay", "getShouldSkipAdDisplay()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).shouldSkipAdDisplay
    /**
     * Only a non-null Boolean is accepted, and anything else fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).shouldSkipAdDisplay = value as Boolean }
}
