/*
 * Holds one mutable reference to the entity's Boolean isEnabled property, which can read or toggle
 * that flag on any entity instance passed.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields21 {
    public val `isEnabled`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Boolean> = CustomMagazineSectionWidgetEntity::`isEnabled`
}
