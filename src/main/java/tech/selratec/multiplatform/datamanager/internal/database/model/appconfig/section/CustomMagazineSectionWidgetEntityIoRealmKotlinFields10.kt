/*
 * Holds one mutable reference to the entity's nullable String viewLayout property; its get may
 * return null and its set accepts null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields10 {
    public val `viewLayout`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`viewLayout`
}
