/*
 * Converts a grouped section into a GroupedSectionEntity whose realm list holds each inner section
 * mapped through its own toEntity.
 */
package mapper3

import app.section2.Section
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.list.GroupedSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

internal fun Section.GroupedSection.toEntity(index: Int, widgetName: String?, topicsRepository: TopicRepository): GroupedSectionEntity =
        GroupedSectionEntity().apply {
             sections = realmListOf<SingleSectionEntity>().apply {
                 // Each child gets its position within the group as its index, while widgetName
                 // and the topic repository pass through unchanged; the group's own index goes to
                 // displayIndex.
                 this@toEntity.sections.forEachIndexed { position, section -> add(section.toEntity(position, widgetName, topicsRepository)) }
             }
            displayIndex = index
        }
