/*
 * Builds the stored list entities for a phrase search and for a story's related stories. Each
 * overload creates a new entity, keys it by the request's phrase or story id, and fills its items
 * through the shared private converter. That converter passes every item to SectionItemMapper with
 * no widget name, so all items of both kinds are converted the same way.
 */
package mapper3

import app.section2.ListSectionItem
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository
import tech.selratec.multiplatform.datamanager.internal.datasource.PhrasesDataSource.GetStoriesByPhraseInputData
import tech.selratec.multiplatform.datamanager.internal.datasource.RelatedStoriesDataSource.GetStoryRelatedStoriesInputData

/**
 * Fetched story lists to the stored lists they are cached in: a phrase search, or a story's
 * related stories.
 */
internal object PhraseEntityMapper {
    fun toEntity(
        phraseDomainModel: List<ListSectionItem>,
        inputData: GetStoriesByPhraseInputData,
        topicRepository: TopicRepository,
    ): PhraseSectionItemsEntity =
        PhraseSectionItemsEntity().apply {
            phrase = inputData.phrase
            items = phraseDomainModel.toItemEntities(topicRepository)
        }

    fun toEntity(
        phraseDomainModel: List<ListSectionItem>,
        inputData: GetStoryRelatedStoriesInputData,
        topicRepository: TopicRepository,
    ): StoryRelatedStoriesSectionItemsEntity =
        StoryRelatedStoriesSectionItemsEntity().apply {
            storyId = inputData.storyId
            items = phraseDomainModel.toItemEntities(topicRepository)
        }

    /**
     * Gives one entity per item, in fetched order, with none skipped or merged; an empty input
     * gives an empty list.
     */
    private fun List<ListSectionItem>.toItemEntities(topicRepository: TopicRepository) =
        realmListOf<SectionItemEntity>().also { list ->
            list.addAll(map { item -> SectionItemMapper.toEntity(item, null, topicRepository) })
        }
}
