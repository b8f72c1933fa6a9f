/*
 * Gives extraInfo of CustomMagazineSectionWidgetEntity a shared mutable property reference, so
 * callers can read or assign it on an entity without naming the field directly.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class CustomMagazineSectionWidgetEntityExtraInfoProperty : MutablePropertyReference1Impl(
    CustomMagazineSectionWidgetEntity::class.java,
    "extraInfo",
    "getExtraInfo()Ljava/lang/String;",
    0
) {
    companion object {
        /**
         * One instance serves every caller, since the reference holds no per-entity state.
         */
        val INSTANCE = CustomMagazineSectionWidgetEntityExtraInfoProperty()
    }

    override fun get(receiver: Any?): Any? =
        (receiver as CustomMagazineSectionWidgetEntity).extraInfo

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomMagazineSectionWidgetEntity).extraInfo = value as String
    }
}
