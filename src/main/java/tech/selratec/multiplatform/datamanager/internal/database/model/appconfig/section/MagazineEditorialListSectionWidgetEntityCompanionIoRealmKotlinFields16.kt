/*
 * Exposes sectionPromotedEndDate, a nullable Long, as a mutable property reference; its descriptor
 * returns java/lang/Long, the boxed type, because the property can hold null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields16:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionPromotedEndDate", "getSectionPromotedEndDate()Ljava/lang/Long;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * Unlike the displayIndex reference, set here does not widen numbers: an Int such as 5 fails the
   * Long? cast, so callers must pass a Long or null.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionPromotedEndDate` as Long?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionPromotedEndDate` =
        value as Long?
  }
}
