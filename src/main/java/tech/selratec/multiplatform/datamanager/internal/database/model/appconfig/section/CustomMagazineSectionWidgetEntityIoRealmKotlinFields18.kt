/*
 * Holds one mutable reference to the entity's nullable String sectionDeeplink property, usable
 * through get and set with an entity as receiver.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields18 {
    public val `sectionDeeplink`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionDeeplink`
}
