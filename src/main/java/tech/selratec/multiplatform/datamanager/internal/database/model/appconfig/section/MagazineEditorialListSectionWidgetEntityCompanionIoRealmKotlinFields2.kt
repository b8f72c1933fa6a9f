/*
 * Exposes sectionNamespace, a nullable String on the entity, as a mutable property reference so it
 * can be read and set from an Any? receiver.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields2:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionNamespace", "getSectionNamespace()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * The receiver cast runs before the property is touched, so a wrong object throws first; null
   * values pass in both directions.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionNamespace` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionNamespace` = value as String?
  }
}
