/*
 * Makes displayIndex, a non-null Int on the entity, readable and writable through a mutable
 * property reference.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MagazineEditorialListSectionWidgetEntityCompanionIoRealmKotlinFields18:
		MutablePropertyReference1Impl(MagazineEditorialListSectionWidgetEntity::class.java,
		"displayIndex", "getDisplayIndex()I", 0) {
  @Suppress(
      "UNCHECKED_CAST",
      "USELESS_CAST"
  )
  override fun `get`(receiver: Any?): Any? = 
      (receiver as MagazineEditorialListSectionWidgetEntity).`displayIndex` as Int

  /**
   * Any Number is accepted and converted with toInt(): 3L gives 3, 2.9 gives 2, and 4294967297L
   * keeps only its low 32 bits, giving 1.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `set`(receiver: Any?, `value`: Any?) {
    (receiver as MagazineEditorialListSectionWidgetEntity).`displayIndex` = (value as Number).toInt()
  }
}
