/*
 * Reads and writes sectionGroupId on CustomMagazineSectionWidgetEntity instances through one
 * shared mutable property reference object.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class CustomMagazineSectionWidgetEntitySectionGroupIdProperty : MutablePropertyReference1Impl(
    CustomMagazineSectionWidgetEntity::class.java,
    "sectionGroupId",
    "getSectionGroupId()Ljava/lang/String;",
    0
) {
    companion object {
        val INSTANCE = CustomMagazineSectionWidgetEntitySectionGroupIdProperty()
    }

    /**
     * Returns the entity's current sectionGroupId typed only as Any?, and a receiver of another
     * type throws on the cast.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CustomMagazineSectionWidgetEntity).sectionGroupId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomMagazineSectionWidgetEntity).sectionGroupId = value as String
    }
}
