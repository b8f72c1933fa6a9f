/*
 * Singleton delegating to SectionItemEntity::id, a non-null String, so get never returns null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object IdProperty : KMutableProperty1<SectionItemEntity, String> by SectionItemEntity::id
