/*
 * Returns section items for a list of story identifiers, serving them from the local Realm
 * database when stored entries exist and pass the cache check, and otherwise fetching them from
 * the API. Each call first reads and maps the stored items, so those models serve both a cache hit
 * and the fallback data carried by a Failure when the API errors or returns nothing. A successful
 * response is converted to entities using the topic repository, saved one at a time, then mapped
 * to domain items for the result. Both repositories share the Realm passed in.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import io.realm.kotlin.Realm
import app.article.StoryIdWithSpace
import app.article.toApiModel
import kotlin.coroutines.cancellation.CancellationException
import app.selritia.ApiResultWrapper
import app.logging.Logger as AppLogger
import app.logging.LogConstants.LogCategory
import response.FetchSuccess
import response.Failure as ApiFailure
import app.section.SectionItem
import mapper.IdentifierSectionItemMapper
import mapper3.toEntity
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.repository.IdentifiersSectionItemRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

internal class IdentifiersDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI,
) : BaseDataSource() {
    /**
     * Built on first use through the companion factory, which takes this instance so it can reach
     * the private realm.
     */
    private val sectionItemRepository by lazy { createSectionItemRepository(this) }

    private val topicRepository by lazy { createTopicRepository(this) }

    /**
     * 2 × 60 × 1000 = 120000 ms.
     */
    override val cacheValidityInMs: Long get() = 2 * 60 * 1000L // 2 minutes

    suspend fun getStoriesByIdentifiers(
        storyIdentifiers: List<StoryIdWithSpace>,
        force: Boolean,
    ): DataResult<List<SectionItem>> {
        // Get DB model
        val identifiersSectionItems =
            sectionItemRepository.getIdentifiersSectionItems(storyIdentifiers)

        // Transform to SectionItem list
        val identifierSectionItemMapper = IdentifierSectionItemMapper
        val models = identifiersSectionItems.mapNotNull { identifierSectionItemMapper.toDomain(it) }

        // Return data from DB if not forced update and data is valid
        if (!force &&
            identifiersSectionItems.isNotEmpty() &&
            ListCacheValidityChecker(this)(identifiersSectionItems)
        ) {
            AppLogger.info(message = "Data Manager: Returning data from DB")
            return Success(models)
        }

        // Fetch data from API
        val apiResponse =
            try {
                val storyIdWithSpaceList =
                    storyIdentifiers.map { storyIdWithSpace -> storyIdWithSpace.toApiModel() }
                // Any response that is neither FetchSuccess nor ApiFailure becomes an empty
                // wrapper and is handled by the no-content branch below.
                when (val response = api.getStoriesByIdentifiers(storyIdWithSpaceList)) {
                    is FetchSuccess -> ApiResultWrapper(data = response.data, error = null)
                    is ApiFailure -> ApiResultWrapper(data = null, error = response.error)
                    else -> ApiResultWrapper()
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; the Throwable catch below
                // would otherwise turn it into an error result.
                throw e
            } catch (e: Throwable) {
                // Any other exception, from the API call or from toApiModel, becomes an error and
                // leads to a Failure carrying the DB models.
                ApiResultWrapper(data = null, error = e)
            }

        // Return model from DB if fetching data from API failed
        if (apiResponse.error != null) {
            AppLogger.error(
                message = "Data Manager: Error fetching data from API - returning model from DB - $models"
            )
            return Failure(throwable = apiResponse.error, data = models)
        }

        // Return model from DB if no content was fetched from API
        val content =
            apiResponse.data
                ?: run {
                    AppLogger.warning(
                        message = "Data Manager: No content fetched from API - returning model from DB - $models",
                        category = LogCategory.DEFAULT,
                    )
                    // Reached when the API gives neither data nor error; the result has a
                    // NullPointerException as error and the DB models as data.
                    return Failure(throwable = NullPointerException(), data = models)
                }

        // Save data to DB
        val identifiersSectionItemsFromApi =
            content.toEntity(storyIdentifiers, topicRepository)
        // Saving before mapping means the next call within the cache window can be served from the
        // DB.
        identifiersSectionItemsFromApi.forEach { sectionItemRepository.saveIdentifier(it) }

        // Return data from API
        AppLogger.info(
            message = "Data Manager: Data fetched from API - saving to DB and returning model from API - $identifiersSectionItemsFromApi"
        )
        // Unlike the DB mapping above, each conversion is wrapped so that one item that throws is
        // logged and skipped rather than failing the whole call.
        val identifierSectionItemsFromApi =  identifiersSectionItemsFromApi.mapNotNull { entity ->
            runCatching { identifierSectionItemMapper.toDomain(entity) }
                .getOrElse { e ->
                    AppLogger.error(message = "Data Manager: Error transforming DB model to public model - $e")
                    null
                }
        }
        // Built only from the API entities, not merged with the earlier DB models.
        return Success(identifierSectionItemsFromApi)
    }

    companion object {
        private fun createSectionItemRepository(scope: IdentifiersDataSource) =
            IdentifiersSectionItemRepository(scope.realm)

        private fun createTopicRepository(scope: IdentifiersDataSource) =
            TopicRepository(scope.realm)
    }
}
