/*
 * Wraps sectionLogo, a nullable String on the entity, as a mutable property reference whose get
 * and set take the receiver as Any?.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields12:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionLogo", "getSectionLogo()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * The receiver is cast to the entity first, so any other object throws; a stored null comes back
   * unchanged.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionLogo` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionLogo` = value as String?
  }
}
