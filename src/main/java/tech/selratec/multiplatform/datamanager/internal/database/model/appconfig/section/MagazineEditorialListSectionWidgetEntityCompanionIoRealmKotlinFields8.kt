/*
 * Reads and writes the entity's shouldSkipAdDisplay flag through a property reference whose getter
 * returns a primitive boolean.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields8:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"shouldSkipAdDisplay", "getShouldSkipAdDisplay()Z", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`shouldSkipAdDisplay` as Boolean

  /**
   * set throws rather than storing null, since the cast is to a non-null Boolean; for example,
   * set(entity, true) stores true.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`shouldSkipAdDisplay` = value as Boolean
  }
}
