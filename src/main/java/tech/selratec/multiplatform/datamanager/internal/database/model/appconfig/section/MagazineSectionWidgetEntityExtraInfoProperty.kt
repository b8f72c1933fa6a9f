/*
 * Binds extraInfo to a mutable property reference, whose name and getter signature must stay in
 * step with the entity field it reads and writes.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityExtraInfoProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "extraInfo", "getExtraInfo()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).extraInfo
    /**
     * Null is accepted and clears extraInfo, while non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).extraInfo = value as String? }
}
