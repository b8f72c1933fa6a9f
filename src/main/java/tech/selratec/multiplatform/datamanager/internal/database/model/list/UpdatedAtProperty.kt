/*
 * Singleton delegating to SectionItemEntity::updatedAt, a non-null Long, unlike the nullable
 * creation and modification dates.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object UpdatedAtProperty : KMutableProperty1<SectionItemEntity, Long> by SectionItemEntity::updatedAt
