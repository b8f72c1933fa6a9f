/*
 * Holds one mutable reference to the entity's nullable String moduleName property, which can read
 * or write that value on a given entity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields23 {
    public val `moduleName`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`moduleName`
}
