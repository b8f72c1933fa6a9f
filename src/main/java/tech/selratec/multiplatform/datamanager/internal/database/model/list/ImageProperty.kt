/*
 * Singleton delegating to SectionItemEntity::image, whose value is a nullable ImageEntity imported
 * from the story model package.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import kotlin.reflect.KMutableProperty1

import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity

internal object ImageProperty :
    KMutableProperty1<SectionItemEntity, ImageEntity?> by SectionItemEntity::image
