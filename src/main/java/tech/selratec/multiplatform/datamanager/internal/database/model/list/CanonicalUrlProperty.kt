/*
 * Singleton delegating to SectionItemEntity::canonicalUrl; get may return null because the type is
 * String?.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object CanonicalUrlProperty :
    KMutableProperty1<SectionItemEntity, String?> by SectionItemEntity::canonicalUrl
