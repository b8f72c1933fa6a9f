/*
 * Singleton delegating to SectionItemEntity::externalUrl; reads may yield null and set accepts
 * null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object ExternalUrlProperty :
    KMutableProperty1<SectionItemEntity, String?> by SectionItemEntity::externalUrl
