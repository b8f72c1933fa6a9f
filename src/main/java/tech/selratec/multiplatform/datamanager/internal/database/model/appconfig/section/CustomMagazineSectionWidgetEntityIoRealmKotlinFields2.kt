/*
 * Holds one mutable reference to the entity's nullable String displayName property, separate from
 * the name property referenced in its own object.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields2 {
    public val `displayName`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`displayName`
}
