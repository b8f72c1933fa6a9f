/*
 * Holds one mutable reference to the entity's nullable String sectionNamespace property, usable
 * through get and set with an entity as receiver.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields3 {
    public val `sectionNamespace`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionNamespace`
}
