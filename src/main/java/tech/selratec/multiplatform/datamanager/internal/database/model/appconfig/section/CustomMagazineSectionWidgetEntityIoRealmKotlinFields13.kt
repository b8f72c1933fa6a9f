/*
 * Holds one mutable reference to the entity's nullable String sectionVisibility property; passing
 * null to set stores null in that field.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields13 {
    public val `sectionVisibility`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionVisibility`
}
