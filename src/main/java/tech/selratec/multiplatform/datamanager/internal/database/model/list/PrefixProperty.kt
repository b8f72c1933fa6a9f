/*
 * Singleton delegating to SectionItemEntity::prefix, a non-null String, so set rejects null at
 * compile time.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object PrefixProperty : KMutableProperty1<SectionItemEntity, String> by SectionItemEntity::prefix
