/*
 * Gives the entity's name field a mutable property reference whose accessors cast the receiver and
 * forward to the property.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntityNameProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "name", "getName()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).name
    /**
     * The field is nullable, so null is written through, while other non-String values throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).name = value as String? }
}
