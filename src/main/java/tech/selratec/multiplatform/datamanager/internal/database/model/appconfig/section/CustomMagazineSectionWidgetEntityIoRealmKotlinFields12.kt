/*
 * Holds one mutable reference to the entity's Boolean shouldSkipAdDisplay property, which can get
 * or set that flag on a given entity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields12 {
    public val `shouldSkipAdDisplay`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Boolean> = CustomMagazineSectionWidgetEntity::`shouldSkipAdDisplay`
}
