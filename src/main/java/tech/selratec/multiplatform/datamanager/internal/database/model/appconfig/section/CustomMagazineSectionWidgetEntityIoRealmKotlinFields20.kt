/*
 * Holds one mutable reference to the entity's sectionPromotedEndDate property, typed as nullable
 * Long, so null is a valid value for get and set.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

import kotlin.reflect.KMutableProperty1

public object CustomMagazineSectionWidgetEntityIoRealmKotlinFields20 {
    public val `sectionPromotedEndDate`: KMutableProperty1<CustomMagazineSectionWidgetEntity, Long?> = CustomMagazineSectionWidgetEntity::`sectionPromotedEndDate`
}
