/*
 * Gives read and write access to isSectionHeaderHidden through a property reference; its getter
 * descriptor keeps the "is" prefix because Kotlin names the JVM getter of an is-prefixed property
 * after the property itself.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields11:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"isSectionHeaderHidden", "isSectionHeaderHidden()Z", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`isSectionHeaderHidden` as Boolean

  /**
   * Only a real Boolean is stored; null throws at the cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`isSectionHeaderHidden` = value as Boolean
  }
}
