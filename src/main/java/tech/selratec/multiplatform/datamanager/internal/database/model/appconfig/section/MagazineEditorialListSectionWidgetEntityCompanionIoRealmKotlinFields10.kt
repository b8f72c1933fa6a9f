/*
 * Binds the entity's shouldDeduplicateContent flag to a mutable property reference; in the
 * descriptor "getShouldDeduplicateContent()Z" the Z marks a primitive boolean return.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields10:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"shouldDeduplicateContent", "getShouldDeduplicateContent()Z", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`shouldDeduplicateContent` as Boolean

  /**
   * The value must be a non-null Boolean; null or any other type makes the cast throw, so the flag
   * is never set to null.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`shouldDeduplicateContent` =
        value as Boolean
  }
}
