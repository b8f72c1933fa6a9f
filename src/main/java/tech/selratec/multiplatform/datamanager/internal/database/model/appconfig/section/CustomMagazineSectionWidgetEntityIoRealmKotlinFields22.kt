/*
 * Holds one mutable reference to the entity's displayIndex property, typed as non-null Int, so
 * reading it through get always returns a number.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields22 {
    public val `displayIndex`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Int> = CustomMagazineSectionWidgetEntity::`displayIndex`
}
