/*
 * Property handle for the nullable StoryEntity.license, typed as LicenseEntity from the list model
 * package, which its signature string names by full path.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import kotlin.jvm.internal.MutablePropertyReference1Impl

import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity

internal object StoryEntityLicenseProperty : MutablePropertyReference1Impl(
    StoryEntity::class.java,
    "license",
    "getLicense()Ltech/selratec/multiplatform/datamanager/internal/database/model/list/LicenseEntity;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoryEntity).license
    }

    /**
     * Null clears license; any other value that is not a LicenseEntity throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoryEntity).license = value as LicenseEntity?
    }
}
