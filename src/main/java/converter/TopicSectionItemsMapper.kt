/*
 * Maps each fetched story to a section item entity, keeping list order, and stores them under the
 * requested topic in a new topic list entity.
 */
package converter

import app.section2.ListSectionItem
import io.realm.kotlin.ext.realmListOf
import mapper3.SectionItemMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository
import tech.selratec.multiplatform.datamanager.internal.datasource.TopicsDataSource.GetStoriesByTopicInputData

/**
 * A fetched page of a topic's stories to the stored list of that topic.
 */
internal fun List<ListSectionItem>.toEntity(
    inputData: GetStoriesByTopicInputData,
    topicRepository: TopicRepository,
): TopicSectionItemsEntity =
    TopicSectionItemsEntity().apply {
        // The topic id comes from the request input, not from the items.
        topicId = inputData.topicId
        // Every item is passed to SectionItemMapper with null as its second argument.
        items = realmListOf<SectionItemEntity>().also { list ->
            list.addAll(this@toEntity.map { item -> SectionItemMapper.toEntity(item, null, topicRepository) })
        }
    }
