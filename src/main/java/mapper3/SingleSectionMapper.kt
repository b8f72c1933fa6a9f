package mapper3

import app.section2.Section
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * The index is the section's place in its list (or group); the widget name goes into each item's id.
 */
internal fun Section.SingleSection.toEntity(index: Int, widgetName: String?, topicsRepository: TopicRepository): SingleSectionEntity =
        SingleSectionEntity().apply {
            title = this@toEntity.title
            items = realmListOf<SectionItemEntity>().apply {
                this@toEntity.items.forEach { item -> add(SectionItemMapper.toEntity(item, widgetName, topicsRepository)) }
            }
            nextPageCursor = this@toEntity.nextPageCursor
            displayIndex = index
        }
