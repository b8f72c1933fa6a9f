/*
 * Holds one mutable reference to the entity's Boolean isSectionHeaderHidden property; set takes
 * the entity first, then the new non-null flag value.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields15 {
    public val `isSectionHeaderHidden`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Boolean> = CustomMagazineSectionWidgetEntity::`isSectionHeaderHidden`
}
