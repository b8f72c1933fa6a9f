/*
 * Maps sectionFooterTitle, a nullable String on the entity, onto a MutablePropertyReference1Impl
 * so it can be read and written through receivers typed Any?.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * set does not convert values: passing an Int such as 5 throws at the String? cast instead of
 * storing "5".
 */
internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields15:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionFooterTitle", "getSectionFooterTitle()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionFooterTitle` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionFooterTitle` = value as String?
  }
}
