/*
 * Builds and runs a similar-stories query for one story and maps the resulting edges to list
 * items. Optional raw tuning JSON is decoded through the private Data holder into a map for the
 * similarity settings. The results are restricted to the story's primary category and to stories
 * created within the last maxAgeInDays. The query then goes through queryResult, and toStories
 * converts the response.
 */
package tech.selratec.multiplatform.api.internal.requests

import app.config.json.JsonConverter
import app.config2.Configuration
import app.filter.DateTimeFilterInput
import app.filter.StoryFilterInput
import app.filter.StorySimilarInput
import app.filter.UuidFilterInput
import app.graphql.collection.GetStoryRelatedStoriesQuery
import app.mapping2.toDomain
import app.section2.ListSectionItem
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import response.ApiResponse
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.api.internal.ring.queryResult

class GetStoryRelatedStories(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val storyId: String,
    private val storyPrimaryCategory: String,
    private val resultsLimit: Int,
    private val tuneParamsJSON: String?,
    private val maxAgeInDays: Int,
) {

    suspend fun call(): ApiResponse<List<ListSectionItem>> {
        Logger.debug(
            message = "Getting related stories for story: $storyId",
            category = LogConstants.LogCategory.API,
            context = LogContext("GetStoryRelatedStories", "call"),
        )

        // Wrap the raw tune params so they decode as the "json" field of Data.
        val tuneParams: Optional<Map<String, Any?>?> = if (tuneParamsJSON != null) {
            // The raw string is spliced in unescaped, so it must be a JSON object or the literal
            // null; anything else makes decodeFromString throw out of call instead of returning an
            // ApiResponse.
            val wrappedJson = """{"json":$tuneParamsJSON}"""
            val data = Json.decodeFromString(Data.serializer(), wrappedJson)
            // A literal null tune string decodes to json = null and is sent as Present(null),
            // unlike a null tuneParamsJSON, which leaves settings absent.
            val map = data.json?.let { JsonConverter.mapToKotlinMap(it) }
            Optional.Present(map)
        } else {
            Optional.absent()
        }

        // With maxAgeInDays 7, the creation-time bound is the instant seven days before now,
        // rendered by Instant.toString as an ISO-8601 string.
        val filterCreationTime =
            Optional.Present(
                DateTimeFilterInput(
                    Optional.Present((Clock.System.now() - maxAgeInDays.toDuration(DurationUnit.DAYS)).toString()),
                ),
            )

        // Related stories are limited to the single primary category of the source story.
        val filterCategory =
            Optional.Present(
                UuidFilterInput(Optional.Present(listOf(storyPrimaryCategory))),
            )

        val filter = StoryFilterInput(
            category = filterCategory,
            creationTime = filterCreationTime,
        )

        val query = GetStoryRelatedStoriesQuery(
            limit = resultsLimit,
            similar = StorySimilarInput(
                id = storyId,
                settings = tuneParams,
            ),
            filter = filter,
        )

        return apolloClient.queryResult(query).map { responseData ->
            toStories(responseData)
        }
    }

    /**
     * Edges whose mapping returns null are skipped, so the list may be shorter than resultsLimit.
     */
    private fun toStories(responseData: GetStoryRelatedStoriesQuery.Data): List<ListSectionItem> {
        return responseData.stories.edges.mapNotNull { edge ->
            edge.node.listItemFragment.toDomain(
                configuration,
            )
        }
    }
}

/**
 * This holder lets kotlinx.serialization parse the wrapped tune params, and json is nullable so
 * that a literal null is accepted.
 */
@Serializable
private data class Data(val json: JsonObject?)
