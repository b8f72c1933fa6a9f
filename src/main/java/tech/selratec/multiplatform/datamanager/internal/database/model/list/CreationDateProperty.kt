/*
 * Singleton delegating to SectionItemEntity::creationDate, a nullable Long, so reads may yield
 * null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object CreationDateProperty :
    KMutableProperty1<SectionItemEntity, Long?> by SectionItemEntity::creationDate
