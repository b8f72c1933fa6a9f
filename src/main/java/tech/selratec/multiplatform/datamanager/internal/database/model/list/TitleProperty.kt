/*
 * Singleton delegating to SectionItemEntity::title; the String? type allows null reads and writes.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object TitleProperty : KMutableProperty1<SectionItemEntity, String?> by SectionItemEntity::title
