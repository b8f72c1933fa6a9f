/*
 * Holds one mutable reference to the entity's nullable String sectionPortalStructureUuid property,
 * which can read or replace that value on any entity instance.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields4 {
    public val `sectionPortalStructureUuid`: KMutableProperty1<CustomMagazineSectionWidgetEntity, String?> = CustomMagazineSectionWidgetEntity::`sectionPortalStructureUuid`
}
