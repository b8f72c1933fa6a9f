/*
 * Exposes sectionPromotedEndDate as a mutable property reference that casts its receiver; the
 * field is a nullable Long, as its Ljava/lang/Long; getter signature shows.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionPromotedEndDateProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionPromotedEndDate",
    "getSectionPromotedEndDate()Ljava/lang/Long;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionPromotedEndDate
    /**
     * Only a boxed Long or null passes the cast, so an Int such as 5 throws instead of widening.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionPromotedEndDate = value as Long? }
}
