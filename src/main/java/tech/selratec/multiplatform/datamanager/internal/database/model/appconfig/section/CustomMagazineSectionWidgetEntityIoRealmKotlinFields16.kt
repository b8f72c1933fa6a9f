/*
 * Holds one mutable reference to the entity's nullable String sectionLogo property, which can read
 * or replace that value on a given entity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields16 {
    public val `sectionLogo`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionLogo`
}
