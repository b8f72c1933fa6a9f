/*
 * Fetches stories matching a search phrase by passing BaseDataSource.getData a set of lambdas: a
 * Realm lookup, a freshness check, an API call, a saver, a domain mapper and an entity
 * transformer. Only page 0 is read from and written to the database. A cached result counts as
 * fresh for two minutes after its updatedAt time.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import mapper3.PhraseEntityMapper
import kotlin.text.take
import kotlinx.datetime.Clock
import app.logging.Logger as AppLogger
import app.logging.LogConstants
import app.logging.LogContext
import mapper.PhraseSectionItemsMapper
import io.realm.kotlin.Realm
import app.section.SectionItem
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.PhraseRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

internal class PhrasesDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI,
) : BaseDataSource() {

    /**
     * Created on first use. It shares the same Realm instance as topicRepository.
     */
    private val phraseRepository: PhraseRepository by lazy { createPhraseRepository() }

    private val topicRepository: TopicRepository by lazy { createTopicRepository() }

    /**
     * Read by CacheValidityCheck, so a cached page stays valid for 120,000 ms after it is fetched.
     */
    override val cacheValidityInMs = 2 * 60 * 1000L // 2 minutes

    /**
     * Fetches stories matching a search phrase.
     *
     * @param force If true, forces a refresh from the API, ignoring cached data
     */
    suspend fun getStoriesByPhrase(
        phrase: String,
        page: Int,
        resultsPerPage: Int,
        sortType: SearchSortType,
        force: Boolean,
    ): DataResult<List<SectionItem>> {
        // The same instance goes to both the lambdas and the cache check. Its data-class toString
        // is what appears in the cache log line.
        val inputData = GetStoriesByPhraseInputData(phrase, page, resultsPerPage)
        return getData(
            inputData = inputData,
            // Only the first page is cached in the database.
            dbEntityProvider = { data ->
                if (data.page > 0) null else phraseRepository.getPhraseSectionItems(data.phrase)
            },
            cacheCheck = CacheValidityCheck(
                source = this,
                input = inputData,
            ),
            apiCall = { data -> api.getStoriesByPhrase(data.phrase, data.page, data.resultsPerPage, sortType) },
            modelSaver = { model ->
                if (inputData.page == 0) {
                    // The delete and save run only for page 0, matching dbEntityProvider, which
                    // reads only page 0. The check uses the captured inputData, which is the same
                    // object getData receives.
                    phraseRepository.deletePhrase(model)
                    phraseRepository.savePhrase(model)
                }
            },
            domainMapper = PhraseSectionItemsMapper,
            entityTransformer = { model, data ->
                PhraseEntityMapper.toEntity(
                    phraseDomainModel = model,
                    inputData = data,
                    topicRepository = topicRepository,
                )
            },
            force = force,
        )
    }

    data class GetStoriesByPhraseInputData(
        val phrase: String,
        val page: Int,
        val resultsPerPage: Int,
    )

    private fun createPhraseRepository() = PhraseRepository(realm)

    private fun createTopicRepository() = TopicRepository(realm)

    /**
     * The input is typed Any because it is used only for its toString in the log.
     */
    private class CacheValidityCheck(
        private val source: BaseDataSource,
        private val input: Any,
    ) : (PhraseSectionItemsEntity?) -> Boolean {

        /**
         * With updatedAt = 1,000,000, validUntil is 1,120,000. A null entity gives lastFetched 0
         * and validUntil 120,000, so the check fails for any current time after that.
         */
        override fun invoke(entity: PhraseSectionItemsEntity?): Boolean {
            val currentTime = Clock.System.now()
            val lastFetched = entity?.updatedAt ?: 0L
            val validUntil = lastFetched + source.cacheValidityInMs
            AppLogger.info(
                "Data Manager: " +
                    "[${PhraseSectionItemsEntity::class.simpleName}] " +
                    "for ${input.toString().take(200)} " +
                    "cache valid until: ${source.formatEpochMillis(validUntil)}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 63),
            )
            // The comparison is inclusive, so data exactly at validUntil still counts as fresh.
            return currentTime.toEpochMilliseconds() <= validUntil
        }
    }
}
