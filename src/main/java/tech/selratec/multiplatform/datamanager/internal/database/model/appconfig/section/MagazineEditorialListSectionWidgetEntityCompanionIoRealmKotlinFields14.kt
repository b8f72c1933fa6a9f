/*
 * Lets a caller holding an untyped receiver read or assign sectionDeeplink, a nullable String,
 * through the mutable property reference interface.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields14:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionDeeplink", "getSectionDeeplink()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * For example, get(entity) returns entity.sectionDeeplink, and set(entity, null) clears it
   * because the String? cast accepts null.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionDeeplink` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionDeeplink` = value as String?
  }
}
