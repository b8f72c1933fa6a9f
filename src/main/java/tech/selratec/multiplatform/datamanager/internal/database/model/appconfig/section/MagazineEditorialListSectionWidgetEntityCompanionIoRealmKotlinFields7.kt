/*
 * Binds the entity's sectionRequired flag to a mutable property reference; its descriptor
 * "getSectionRequired()Z" returns a primitive boolean.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields7:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"sectionRequired", "getSectionRequired()Z", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`sectionRequired` as Boolean

  /**
   * The value must be a non-null Boolean; null or any other type makes the cast throw.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`sectionRequired` = value as Boolean
  }
}
