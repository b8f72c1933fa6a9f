/*
 * Serves one story by reading the local Realm-backed repository first and calling the remote API
 * only when the caller forces it, no row is stored, the row cannot be mapped, or the row has
 * outlived the cache window. Fresh API data is turned into an entity, saved, and then mapped to
 * the domain Story from that same saved entity. API errors and empty responses return a Failure
 * that still carries any previously cached Story, so callers can show stale data.
 * getNativeStoryFromResult pulls that Story out of either outcome, and getStoryOnlyFromDb never
 * touches the network.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import io.realm.kotlin.Realm
import app.news.Story as ApiStory
import entitymapping.StoryMapper as StoryEntityMapper
import app.logging.Logger as AppLogger
import app.logging.LogConstants
import app.logging.LogContext
import mapper.DomainMapper
import app.article.Story
import response.FetchSuccess
import response.Failure as ApiFailure
import app.selritia.ApiResultWrapper
import app.selritia.SelritiaConfig
import selritia.mapper.StoryEntityMapper as StoryMapper
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.StoryRepository

internal class StoryDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI,
    private val selritiaConfig: SelritiaConfig
) : BaseDataSource() {

    /**
     * Built on first use so the repository binds to the injected realm only when a story is
     * actually read or written.
     */
    private val repository: StoryRepository by lazy {
        StoryRepository(realm)
    }

    /**
     * 2 * 60 * 1000 = 120000 ms, which is added to the stored updatedAt to get the expiry time.
     */
    override val cacheValidityInMs: Long
        get() = 2 * 60 * 1000

    data class StoryInputData(
        val websiteSpaceId: String,
        val id: String
    )

    /**
     * Both Success and Failure may carry a Story, so both are cast. The safe cast yields null for
     * any other result type and for a Failure with no cached data.
     */
    fun getNativeStoryFromResult(result: DataResult<Story>): Story? {
        return when (result) {
            is Success -> result.data as? Story
            is Failure -> result.data as? Story
            else -> null
        }
    }

    suspend fun getStory(
        websiteSpaceId: String,
        id: String,
        force: Boolean = false
    ): DataResult<Story> {
        val input = StoryInputData(websiteSpaceId, id)

        // A new mapper is created on each call from the current selritiaConfig.
        val mapper: DomainMapper<StoryEntity, Story> = StoryMapper(selritiaConfig)

        // Step 1: Try to retrieve from DB
        val dbStartTime = Clock.System.now()
        val dbModel: StoryEntity? = repository.getStory(input.id)
        // Timing is logged only on a DB hit; a miss is logged nowhere in this step.
        if (dbModel != null) {
            val dbDurationMs = (Clock.System.now() - dbStartTime).inWholeMilliseconds
            AppLogger.debug(
                "DB response took ${dbDurationMs}ms for ${StoryEntity::class.simpleName}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext(fileName = "BaseDataSource", function = "getData")
            )
        }
        // This is null when there is no row, which forces the API path below.
        val publicModel: Story? = dbModel?.let { mapper.toDomain(it) }

        // Step 3: Cache validity check
        val isCacheValid: (StoryEntity?) -> Boolean = { model ->
            val currentTimeMs = Clock.System.now().toEpochMilliseconds()
            val cacheExpirationMs = cacheValidityInMs + (model?.updatedAt ?: 0L)
            AppLogger.info(
                "Data Manager: [${StoryEntity::class.simpleName}] for ${input.toString().take(200)} cache valid until: ${formatEpochMillis(cacheExpirationMs)}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext(fileName = "BaseDataSource.kt", function = "getData", line = 63)
            )
            currentTimeMs <= cacheExpirationMs
        }

        // Short-circuiting means isCacheValid runs only when a row exists and maps. For example,
        // with updatedAt 1,000,000 the expiry is 1,120,000: at 1,120,000 the cache is still valid
        // (<=), but at 1,120,001 the story is refetched.
        if (force || dbModel == null || publicModel == null || !isCacheValid(dbModel)) {

            // Step 4: Fetch from API
            val startTime = Clock.System.now()
            // Thrown exceptions, apart from cancellation, become the wrapper's error, so they take
            // the same DB-fallback path as an API failure. A response of any other type leaves both
            // fields empty and ends in the no-content branch.
            val apiResult: ApiResultWrapper<ApiStory> = runCatching<ApiResultWrapper<ApiStory>> {
                when (val response = api.getStory(input.websiteSpaceId, input.id)) {
                    is FetchSuccess -> ApiResultWrapper<ApiStory>(response.data, null)
                    is ApiFailure -> ApiResultWrapper(null, response.error)
                    else -> ApiResultWrapper()
                }
            }.getOrElse {
                // Cancellation is rethrown so the coroutine stops instead of being reported as an
                // API error with DB fallback.
                if (it is CancellationException) throw it
                ApiResultWrapper(null, it)
            }

            val apiError = apiResult.error
            if (apiError != null) {
                AppLogger.error(
                    "Data Manager: Error fetching [${ApiStory::class.simpleName}] for $input from API. Returning value from DB: $publicModel",
                    LogConstants.LogCategory.DATA_MANAGER,
                    LogContext(fileName = "BaseDataSource.kt", function = "fetchAndProcessData", line = 106)
                )
                // The error is checked before the data, so a wrapper holding both is treated as a
                // failure and nothing is saved.
                return Failure(apiError, publicModel)
            }

            val apiModel: ApiStory? = apiResult.data
            if (apiModel == null) {
                AppLogger.warning(
                    "Data Manager: No content for [${ApiStory::class.simpleName}] for ${input.toString().take(200)} from API fetch. Returning model from DB: $publicModel",
                    LogConstants.LogCategory.DATA_MANAGER,
                    LogContext(fileName = "BaseDataSource.kt", function = "fetchAndProcessData", line = 141)
                )
                // A bare NullPointerException marks "no content"; the cached Story here may itself
                // be null.
                return Failure(
                    NullPointerException(),
                    publicModel
                )
            }

            // Step 5: Transform raw data to entity
            val entity = StoryEntityMapper.toEntity(apiModel)

            // Step 6: Store to DB
            repository.saveStory(entity)

            // The measured time covers the API call, the entity mapping and the DB save together.
            val durationMs = (Clock.System.now() - startTime).inWholeMilliseconds

            AppLogger.info(
                "API response took ${durationMs}ms for [${ApiStory::class.simpleName}] for ${input.toString().take(256)}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext(fileName = "BaseDataSource.kt", function = "fetchAndProcessData", line = 121)
            )

            // Step 7: Transform to domain model
            val domainModel: Story? = runCatching { mapper.toDomain(entity) }.getOrElse { error ->
                AppLogger.error(
                    "Data Manager: Error transforming DB model to public model - $error",
                    context = LogContext(fileName = "BaseDataSource.kt", function = "toPublicModelOrNull", line = 232)
                )
                // A mapping exception is logged and turned into null, so it never escapes
                // getStory.
                null
            }

            if (domainModel != null) {
                return Success(domainModel)
            }
            AppLogger.error(
                "Data Manager: Error converting [${Story::class.simpleName}] for $input for public model",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext(fileName = "BaseDataSource.kt", function = "fetchAndProcessData", line = 130)
            )
            // Unlike the API-failure branches, this result carries no cached Story even if one was
            // read earlier.
            return Failure(NullPointerException(), null)
        }

        // Step 8: Return valid cached data
        AppLogger.info(
            "Data Manager: [${StoryEntity::class.simpleName}] for ${input.toString().take(200)} returned from DB",
            LogConstants.LogCategory.DATA_MANAGER,
            LogContext(fileName = "BaseDataSource.kt", function = "getData", line = 78)
        )
        // This is reached only when a row exists, maps to a Story, is within the cache window, and
        // force is false.
        return Success(publicModel)
    }

    suspend fun getStoryOnlyFromDb(id: String): DataResult<Story> {
        val mapper: DomainMapper<StoryEntity, Story> = StoryMapper(selritiaConfig)
        val dbModel = repository.getStory(id)
        return if (dbModel != null) {
            // There is no cache-age check here, and, unlike getStory, an exception thrown by the
            // mapper reaches the caller.
            val publicModel = mapper.toDomain(dbModel)
            Success(publicModel)
        } else {
            Failure(
                Exception("Story not found in database"),
                null
            )
        }
    }
}
