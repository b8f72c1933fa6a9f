/*
 * Turns editorialListUuid, a nullable String on the entity, into a mutable property reference that
 * reads and writes it for any receiver passed as Any?.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields3:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"editorialListUuid", "getEditorialListUuid()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * get returns the stored String or null; a receiver of another class throws at the cast, and set
   * casts its value to String? the same way.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`editorialListUuid` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`editorialListUuid` = value as String?
  }
}
