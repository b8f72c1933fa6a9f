/*
 * Wraps editorialListUuid of CustomMagazineSectionWidgetEntity as a single reusable mutable
 * property reference, and get and set act on whichever entity is passed as receiver.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The owner class, the property name and the JVM descriptor of its no-argument getter returning
 * String identify the property this reference stands for.
 */
internal class CustomMagazineSectionWidgetEntityEditorialListUuidProperty : MutablePropertyReference1Impl(
    CustomMagazineSectionWidgetEntity::class.java,
    "editorialListUuid",
    "getEditorialListUuid()Ljava/lang/String;",
    0
) {
    companion object {
        val INSTANCE = CustomMagazineSectionWidgetEntityEditorialListUuidProperty()
    }

    override fun get(receiver: Any?): Any? =
        (receiver as CustomMagazineSectionWidgetEntity).editorialListUuid

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomMagazineSectionWidgetEntity).editorialListUuid = value as String
    }
}
