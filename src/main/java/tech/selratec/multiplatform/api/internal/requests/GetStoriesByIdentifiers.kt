/*
 * Fetches list items for stories that may live in different website spaces, in one call. The
 * identifiers are grouped by space, each group is queried concurrently through the Apollo client
 * the factory returns for that space, and the results are flattened back into the order the
 * identifiers were requested in. Any error from a group query ends the whole call as a Failure,
 * while coroutine cancellation is passed on unchanged.
 */
package tech.selratec.multiplatform.api.internal.requests

import com.apollographql.apollo.ApolloClient
import app.config2.Configuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import app.mapping2.toDomain
import app.news.StoryIdWithSpace
import app.graphql.collection.GetStoriesByIdentifiersQuery
import response.ApiResponse
import response.Failure
import response.FetchSuccess
import app.section2.ListSectionItem
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory
import tech.selratec.multiplatform.api.internal.ring.queryResult

internal class GetStoriesByIdentifiers(
    private val configuration: Configuration,
    private val apiFactory: RingAPIFactory,
    private val storyIdentifiers: List<StoryIdWithSpace>
) {

    public suspend fun call(): ApiResponse<List<ListSectionItem>> {
        val logContext = LogContext("GetStoriesByIdentifiers", "call")
        Logger.debug("Get stories by identifiers: $storyIdentifiers", LogConstants.LogCategory.DEBUG, logContext)
        // For example, (a,s1), (b,s2), (c,s1) becomes s1 to [a, c] and s2 to [b], so two queries
        // run.
        val storiesGroupedByWebsiteSpaceId = storyIdentifiers.groupBy { ids -> ids.websiteSpaceId }
        return try {
            // coroutineScope returns only after every async child finishes; if one throws, the
            // others are cancelled and the exception reaches the catch below.
            val queryResults = coroutineScope {
                storiesGroupedByWebsiteSpaceId.map { group ->
                    async {
                        executeGetStoriesByIdentifiersQuery(
                            configuration = configuration,
                            websiteSpaceApolloClient = apiFactory.getApolloClient(group.key),
                            group = group
                        )
                    }
                }
            }
            val items = queryResults.awaitAll()
            // Keep the stories in the order of the requested identifiers
            val orderedStories = mutableListOf<ListSectionItem>()
            // Output follows the input order: a, b, c in the example. An identifier that matches
            // nothing adds nothing, and an identifier repeated in the input adds its stories
            // again.
            storyIdentifiers.forEach { ids ->
                orderedStories.addAll(
                    items.flatMap { list -> list.filter { item -> item.id == ids.storyId } }
                )
            }
            FetchSuccess(orderedStories)
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation working; without this, the Throwable branch would turn
            // it into a Failure.
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    private suspend fun executeGetStoriesByIdentifiersQuery(
        configuration: Configuration,
        websiteSpaceApolloClient: ApolloClient,
        group: Map.Entry<String, List<StoryIdWithSpace>>
    ): List<ListSectionItem> {
        val storyIds = group.value.map { ids -> ids.storyId }
        // Setting the limit to the group size lets a single page hold every requested story of
        // that space.
        val perPage = group.value.size
        val result = websiteSpaceApolloClient.queryResult(
            query = GetStoriesByIdentifiersQuery(
                limit = perPage,
                identifiers = storyIds
            )
        )
        // Edges whose mapping gives null are dropped, and a Failure's error is thrown so call()
        // reports it.
        return when (result) {
            is FetchSuccess -> result.data.stories.edges.mapNotNull { edge ->
                edge.node.listItemFragment.toDomain(
                    configuration = configuration
                )
            }
            is Failure -> throw result.error
            else -> throw IllegalStateException("Unknown error")
        }
    }
}
