/*
 * Loads a story's related-stories section items by handing BaseDataSource.getData a Realm lookup,
 * an API call, a save step, a mapper and a cache check. CacheValidityChecker treats stored data as
 * fresh for two minutes after its update time. Both repositories are built lazily on the same
 * Realm instance.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import entity.CacheRecord
import io.realm.kotlin.Realm
import kotlinx.datetime.Clock
import mapper.StoryRelatedStoriesMapper
import app.section.SectionItem
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.RelatedStoriesRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository
import mapper3.PhraseEntityMapper

internal class RelatedStoriesDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI
) : BaseDataSource() {

    /**
     * Created on first access, so constructing the data source does not open either repository.
     */
    private val relatedStoriesRepository: RelatedStoriesRepository by lazy { newRelatedStoriesRepository(this) }

    private val topicRepository: TopicRepository by lazy {
        newTopicRepository(this)
    }

    /**
     * Only storyId and resultsLimit are kept, so the other request arguments play no part in the
     * lookup, delete or entity mapping.
     */
    data class GetStoryRelatedStoriesInputData(val storyId: String, val resultsLimit: Int)

    // Cached data stays valid until its update time plus the source's cache validity period.
    private class CacheValidityChecker(
        private val source: BaseDataSource,
        private val input: GetStoryRelatedStoriesInputData
    ) : (CacheRecord?) -> Boolean {
        /**
         * A null record falls back to an update time of 0, so its expiry is just the validity
         * period and the check fails for any present-day clock.
         */
        override fun invoke(item: CacheRecord?): Boolean {
            val currentTime = Clock.System.now().toEpochMilliseconds()
            val cachedAt = item?.updatedAt ?: 0L
            val cacheExpiry = cachedAt + source.cacheValidityInMs
            // The input text is cut to 200 characters to keep the log line bounded.
            Logger.instance.info(
                "Data Manager: [${StoryRelatedStoriesSectionItemsEntity::class.simpleName}] for ${
                    input.toString().take(200)
                } " + "cache valid until: ${source.formatEpochMillis(cacheExpiry)}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 63)
            )
            // The bound is inclusive: a record updated at 1,000,000 ms expires at 1,120,000 ms and
            // still counts as valid at exactly that instant.
            return currentTime <= cacheExpiry
        }
    }

    /**
     * 120,000 ms is two minutes.
     */
    override val cacheValidityInMs
        get() = 120_000L

    suspend fun getStoryRelatedStories(
        storyId: String,
        storyUrl: String,
        storyPrimaryCategory: String,
        resultsLimit: Int,
        tuneParamsJSON: String?,
        maxAgeInDays: Int,
        force: Boolean
    ): DataResult<List<SectionItem>> {

        val parameters = GetStoryRelatedStoriesInputData(storyId, resultsLimit)

        // The saver deletes the story's existing related stories before saving, so a refresh
        // replaces the rows rather than adding to them. The transformer ignores its second
        // argument and builds the entity from the response, the parameters and the topic
        // repository.
        return getData(
            domainMapper = StoryRelatedStoriesMapper,
            dbEntityProvider = { relatedStoriesRepository.getStoryRelatedStoriesSectionItems(parameters.storyId) },
            cacheCheck = CacheValidityChecker(this, parameters),
            modelSaver = { entity ->
                relatedStoriesRepository.deleteStoryRelatedStories(parameters)
                relatedStoriesRepository.saveStoryRelatedStories(entity)
            },
            apiCall = {
                api.getStoryRelatedStories(
                    storyId, storyUrl, storyPrimaryCategory, resultsLimit, tuneParamsJSON, maxAgeInDays
                )
            },
            inputData = parameters,
            force = force,
            entityTransformer = { it, _ ->
            PhraseEntityMapper.toEntity(
                it, parameters, topicRepository
            )
        })
    }

    /**
     * These helpers receive the instance so they can read its private realm from the lazy
     * initializers.
     */
    companion object {
        private fun newTopicRepository(source: RelatedStoriesDataSource): TopicRepository {
            return TopicRepository(source.realm)
        }

        private fun newRelatedStoriesRepository(source: RelatedStoriesDataSource): RelatedStoriesRepository {
            return RelatedStoriesRepository(source.realm)
        }
    }
}
