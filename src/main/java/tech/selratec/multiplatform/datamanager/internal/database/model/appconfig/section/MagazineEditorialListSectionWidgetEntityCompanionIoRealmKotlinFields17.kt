/*
 * Reads and writes the entity's isEnabled flag through a property reference whose getter
 * descriptor "isEnabled()Z" returns a primitive boolean.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields17:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"isEnabled", "isEnabled()Z", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`isEnabled` as Boolean

  /**
   * set throws at the cast for null or any non-Boolean value, so only true or false is ever
   * stored.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`isEnabled` = value as Boolean
  }
}
