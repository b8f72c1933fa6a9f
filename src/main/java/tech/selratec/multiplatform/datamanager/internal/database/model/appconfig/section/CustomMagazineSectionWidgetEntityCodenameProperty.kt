/*
 * Wraps the codename property of CustomMagazineSectionWidgetEntity as one shared mutable property
 * reference that reads and writes it on whatever entity is passed in.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class CustomMagazineSectionWidgetEntityCodenameProperty : MutablePropertyReference1Impl(
    CustomMagazineSectionWidgetEntity::class.java,
    "codename",
    "getCodename()Ljava/lang/String;",
    0
) {
    companion object {
        val INSTANCE = CustomMagazineSectionWidgetEntityCodenameProperty()
    }

    override fun get(receiver: Any?): Any? =
        (receiver as CustomMagazineSectionWidgetEntity).codename

    /**
     * A receiver that is not this entity type, or a null value, fails its cast instead of storing
     * anything.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomMagazineSectionWidgetEntity).codename = value as String
    }
}
