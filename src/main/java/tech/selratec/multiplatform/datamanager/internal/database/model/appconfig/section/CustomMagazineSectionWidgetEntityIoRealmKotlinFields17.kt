/*
 * Holds one mutable reference to the entity's nullable String sectionLogoDarkMode property,
 * separate from the sectionLogo property referenced in its own object.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields17 {
    public val `sectionLogoDarkMode`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionLogoDarkMode`
}
