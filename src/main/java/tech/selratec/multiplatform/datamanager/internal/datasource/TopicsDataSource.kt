/*
 * Loads the section items of one topic page. It follows the same cache-then-API flow as getData,
 * but written out inline for the topic types. Only the first page is read from and written to the
 * repository, and there it replaces any stored entry. Later pages always come from the API and are
 * never stored. Cached data is served only if it is within a two-minute window. Fetch errors fall
 * back to the mapped cached list, which is null for pages other than the first.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import io.realm.kotlin.Realm
import converter.toEntity
import app.selritia.ApiResultWrapper as FetchResult
import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import app.logging.LogContext
import app.logging.LogConstants
import app.logging.Logger
import mapper.TopicSectionItemsMapper
import response.Failure as ApiError
import response.FetchSuccess as ApiSuccess
import app.section.SectionItem
import app.section2.ListSectionItem
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * The Realm instance is used only through the repository.
 */
internal class TopicsDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI,
) : BaseDataSource() {
    /**
     * The repository is created on first use, which is a cache read or the entity conversion.
     */
    private val repository: TopicRepository by lazy { TopicRepository(realm) }
    /**
     * 120_000 ms is a two-minute freshness window for the cached first page.
     */
    override val cacheValidityInMs: Long
        get() = 120_000L

    /**
     * This class keys the cache lookup and the entity conversion, and its toString appears in the
     * log lines. topicUrl is not part of it.
     */
    data class GetStoriesByTopicInputData(val topicId: String, val page: Int, val resultsPerPage: Int)

    suspend fun getStoriesByTopic(
        topicId: String,
        topicUrl: String,
        page: Int,
        resultsPerPage: Int,
        force: Boolean
    ): DataResult<List<SectionItem>> {
        val inputData = GetStoriesByTopicInputData(topicId, page, resultsPerPage)
        val mapper = TopicSectionItemsMapper

        val dbStart = Clock.System.now()
        /**
         * A negative page number still takes the cache read below, but such a page is never saved,
         * because saving requires page 0.
         */
        val cachedTopicItems = if (inputData.page > 0) {
            // only the first page is cached, later pages come from the API
            null
        } else {
            repository.getTopicSectionItems(inputData.topicId)
        }
        if (cachedTopicItems != null) {
            val dbTimeMs = (Clock.System.now() - dbStart).inWholeMilliseconds
            Logger.debug(
                "DB response took ${dbTimeMs}ms for ${TopicSectionItemsEntity::class.simpleName}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource", "getData")
            )
        }
        val topicListItemsFromDB = cachedTopicItems?.let { mapper.toDomain(it) }

        /**
         * This is a local function, so its log line can include inputData. A null entity counts as
         * updatedAt 0.
         */
        fun isCacheValid(topicEntity: TopicSectionItemsEntity?): Boolean {
            val now = Clock.System.now().toEpochMilliseconds()
            val updatedAt = topicEntity?.updatedAt ?: 0L
            val validUntil = cacheValidityInMs + updatedAt
            Logger.info(
                "Data Manager: [${TopicSectionItemsEntity::class.simpleName}] for ${inputData.toString().take(200)} cache valid until: ${validUntil.asDate()}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 63)
            )
            // The check is inclusive. For example, with updatedAt 10_000 the entry is valid
            // through 130_000 and stale from 130_001.
            return now <= validUntil
        }

        /**
         * Same conditions as in getData: not forced, an entity was found, it mapped to a non-null
         * list, and it is still fresh.
         */
        if (!force && cachedTopicItems != null && topicListItemsFromDB != null && isCacheValid(cachedTopicItems)) {
            Logger.info(
                "Data Manager: [${TopicSectionItemsEntity::class.simpleName}] for ${inputData.toString().take(200)} returned from DB",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 78)
            )
            return Success(topicListItemsFromDB)
        }

        val apiStart = Clock.System.now()
        /**
         * Exceptions thrown by the API call, apart from cancellation, become the error of the result
         * instead of propagating.
         */
        val fetchedListResult = runCatching<FetchResult<List<ListSectionItem>>> {
            // The API response is converted into a FetchResult: its data on success, its error on
            // failure. Any other response gives a FetchResult built with no arguments.
            when (val response = api.getStoriesByTopic(inputData.topicId, topicUrl, inputData.page, inputData.resultsPerPage)) {
                is ApiSuccess -> FetchResult(response.data, null)
                is ApiError -> FetchResult(null, response.error)
                else -> FetchResult()
            }
        }.getOrElse {
            // Cancellation is rethrown so the coroutine stops. Every other throwable becomes the
            // error of the result.
            if (it is CancellationException) throw it
            FetchResult(null, it)
        }

        /**
         * Any error returns the cached list as fallback, even when that list was stale.
         */
        if (fetchedListResult.error != null) {
            Logger.error(
                "Data Manager: Error fetching [${List::class.simpleName}] for $inputData from API. Returning value from DB: $topicListItemsFromDB",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "fetchAndProcessData", 106)
            )
            return Failure(fetchedListResult.error, topicListItemsFromDB)
        }
        val fetchedList = fetchedListResult.data
        if (fetchedList == null) {
            Logger.warning(
                "Data Manager: No content for [${List::class.simpleName}] for ${inputData.toString().take(200)} from API fetch. Returning model from DB: $topicListItemsFromDB",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "fetchAndProcessData", 141)
            )
            return Failure(NullPointerException(), topicListItemsFromDB)
        }

        /**
         * Only page 0 is persisted. Deleting before saving replaces the previous entry for the
         * topic, so that entry is not updated in place. Other pages are returned unchanged without
         * touching storage.
         */
        suspend fun saveOrUpdateTopic(topic: TopicSectionItemsEntity): TopicSectionItemsEntity {
            if (inputData.page == 0) {
                repository.deleteTopic(topic)
                repository.saveTopic(topic)
            }
            return topic
        }

        fun TopicSectionItemsEntity.toPublicModel(): List<SectionItem> {
            return mapper.toDomain(this)
        }

        /**
         * The repository is passed in here, so the conversion may itself use storage.
         */
        val topicEntity = saveOrUpdateTopic(fetchedList.toEntity(inputData, repository))

        /**
         * The measured API time also includes the conversion and the save.
         */
        val apiTimeMs = (Clock.System.now() - apiStart).inWholeMilliseconds
        Logger.info(
            "API response took ${apiTimeMs}ms for [${List::class.simpleName}] for ${inputData.toString().take(256)}",
            LogConstants.LogCategory.DATA_MANAGER,
            LogContext("BaseDataSource.kt", "fetchAndProcessData", 121)
        )

        /**
         * Errors while mapping the saved entity are logged and turned into null rather than
         * thrown.
         */
        val publicModel = runCatching { topicEntity.toPublicModel() }.getOrElse { error ->
            Logger.error(
                "Data Manager: Error transforming DB model to public model - $error",
                context = LogContext("BaseDataSource.kt", "toPublicModelOrNull", 232)
            )
            null
        }

        return if (publicModel != null) {
            Success(publicModel)
        } else {
            Logger.error(
                "Data Manager: Error converting [${List::class.simpleName}] for $inputData for public model",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "fetchAndProcessData", 130)
            )
            // No cached fallback is given here, even if a cached list was read earlier.
            Failure(NullPointerException(), null)
        }
    }
}
