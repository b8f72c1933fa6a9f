/*
 * Exposes the entity's name property, a nullable String, as a mutable property reference, so code
 * holding only an Any? receiver can read it with get and write it with set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields1:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"name", "getName()Ljava/lang/String;", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  /**
   * A receiver that is not the entity makes the cast throw; a stored null is returned as null.
   */
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`name` as String?

  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`name` = value as String?
  }
}
