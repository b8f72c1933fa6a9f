/*
 * Holds one mutable reference to the entity's sectionRequired property, typed as non-null Boolean,
 * so reading it through get never yields null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields11 {
    public val `sectionRequired`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Boolean> = CustomMagazineSectionWidgetEntity::`sectionRequired`
}
