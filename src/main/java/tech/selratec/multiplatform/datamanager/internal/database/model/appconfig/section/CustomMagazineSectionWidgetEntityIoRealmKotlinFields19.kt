/*
 * Holds one mutable reference to the entity's nullable String sectionFooterTitle property; reading
 * it through get on an entity may return null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields19 {
    public val `sectionFooterTitle`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionFooterTitle`
}
