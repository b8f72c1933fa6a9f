/*
 * Singleton delegating to SectionItemEntity::license, which holds a nullable LicenseEntity from
 * this same package.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object LicenseProperty :
    KMutableProperty1<SectionItemEntity, LicenseEntity?> by SectionItemEntity::license
