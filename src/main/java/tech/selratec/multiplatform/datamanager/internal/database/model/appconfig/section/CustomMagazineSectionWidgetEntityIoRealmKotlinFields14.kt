/*
 * Holds one mutable reference to the entity's Boolean shouldDeduplicateContent property, which can
 * read or change that flag on any entity instance given.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields14 {
    public val `shouldDeduplicateContent`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Boolean> = CustomMagazineSectionWidgetEntity::`shouldDeduplicateContent`
}
