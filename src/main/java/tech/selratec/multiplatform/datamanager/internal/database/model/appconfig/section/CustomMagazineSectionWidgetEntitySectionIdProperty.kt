/*
 * Reads and writes sectionId on CustomMagazineSectionWidgetEntity through a single shared mutable
 * property reference.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class CustomMagazineSectionWidgetEntitySectionIdProperty : MutablePropertyReference1Impl(
    CustomMagazineSectionWidgetEntity::class.java,
    "sectionId",
    "getSectionId()Ljava/lang/String;",
    0
) {
    companion object {
        val INSTANCE = CustomMagazineSectionWidgetEntitySectionIdProperty()
    }

    override fun get(receiver: Any?): Any? =
        (receiver as CustomMagazineSectionWidgetEntity).sectionId

    /**
     * Both casts are checked only at run time, so a wrong receiver type or a null or non-String
     * value throws before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomMagazineSectionWidgetEntity).sectionId = value as String
    }
}
