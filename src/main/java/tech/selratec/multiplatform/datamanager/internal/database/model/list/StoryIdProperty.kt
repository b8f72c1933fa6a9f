/*
 * Singleton delegating to SectionItemEntity::storyId, a non-null String, so get never returns
 * null.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

internal object StoryIdProperty : KMutableProperty1<SectionItemEntity, String> by SectionItemEntity::storyId
