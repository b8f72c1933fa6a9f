/*
 * Holds one mutable reference to the entity's nullable String extraParameters property; its get
 * may return null and its set accepts null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields24 {
    public val `extraParameters`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`extraParameters`
}
