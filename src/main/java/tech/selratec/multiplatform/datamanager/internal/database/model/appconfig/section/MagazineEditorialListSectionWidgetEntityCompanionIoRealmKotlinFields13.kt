/*
 * Reads and writes sectionLogoDarkMode, a nullable String, through a property reference; the
 * constructor arguments give the owning class, the property name and the JVM getter descriptor,
 * with 0 as the flags.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields13:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionLogoDarkMode", "getSectionLogoDarkMode()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * The result is typed Any?, so callers must cast it back to String? before using it as text.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionLogoDarkMode` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionLogoDarkMode` = value as String?
  }
}
