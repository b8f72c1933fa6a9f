/*
 * Holds one mutable reference to the entity's nullable String name property, which can read or
 * write it on any entity instance.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields1 {
    public val `name`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`name`
}
