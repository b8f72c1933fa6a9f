/*
 * Provides get and set for viewLayout, a nullable String on the entity, through the mutable
 * property reference interface.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields6:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"viewLayout", "getViewLayout()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * The suppressed USELESS_CAST warning arises because viewLayout already has type String?; the
   * cast only fixes the declared type.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`viewLayout` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`viewLayout` = value as String?
  }
}
