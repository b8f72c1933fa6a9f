/*
 * Singleton delegating to SectionItemEntity::kind; the String? type allows null reads and writes.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object KindProperty : KMutableProperty1<SectionItemEntity, String?> by SectionItemEntity::kind
