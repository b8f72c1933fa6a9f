/*
 * Exposes the entity's codename, a nullable String, as a mutable property reference with getter
 * descriptor "getCodename()Ljava/lang/String;".
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields4:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"codename", "getCodename()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * A null codename is returned as null; a receiver that is not the entity makes the cast throw.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`codename` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`codename` = value as String?
  }
}
