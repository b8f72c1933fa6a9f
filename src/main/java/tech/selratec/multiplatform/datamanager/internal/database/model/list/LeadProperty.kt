/*
 * Singleton delegating to SectionItemEntity::lead; the String? type allows null reads and writes.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object LeadProperty : KMutableProperty1<SectionItemEntity, String?> by SectionItemEntity::lead
