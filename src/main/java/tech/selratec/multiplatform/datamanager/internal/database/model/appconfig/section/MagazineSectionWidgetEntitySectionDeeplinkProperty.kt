/*
 * Exposes sectionDeeplink as a mutable property reference that casts the untyped receiver on each
 * access, so a receiver of another class throws ClassCastException.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference for Realm's field map
internal object MagazineSectionWidgetEntitySectionDeeplinkProperty: MutablePropertyReference1Impl(
    MagazineSectionWidgetEntity::class.java, "sectionDeeplink", "getSectionDeeplink()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MagazineSectionWidgetEntity).sectionDeeplink
    /**
     * The value may be null, which is stored unchanged.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as MagazineSectionWidgetEntity).sectionDeeplink = value as String? }
}
