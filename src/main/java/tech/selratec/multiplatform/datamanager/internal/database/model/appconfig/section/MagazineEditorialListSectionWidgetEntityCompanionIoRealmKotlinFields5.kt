/*
 * Wraps extraInfo, a nullable String on the entity, as a property reference so generic code can
 * get and set it without knowing the entity type.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields5:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"extraInfo", "getExtraInfo()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * set casts its value to String?, so null clears extraInfo and a non-String value throws.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`extraInfo` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`extraInfo` = value as String?
  }
}
