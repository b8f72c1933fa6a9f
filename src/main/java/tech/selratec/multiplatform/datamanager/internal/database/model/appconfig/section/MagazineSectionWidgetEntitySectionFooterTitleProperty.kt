/*
 * Wraps sectionFooterTitle in a mutable property reference so it can be read and written by
 * reference, with the receiver cast to MagazineSectionWidgetEntity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionFooterTitleProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionFooterTitle", "getSectionFooterTitle()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionFooterTitle
    /**
     * A String or null is written as given, and anything else fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionFooterTitle = value as String? }
}
