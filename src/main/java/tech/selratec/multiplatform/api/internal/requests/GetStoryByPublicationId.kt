/*
 * Loads a single story by publication id rather than by story id. Apart from the query type, it
 * follows the same log, query and map sequence. toStory turns the story fragment plus the
 * response's contentSpaceId into a domain Story.
 */
package tech.selratec.multiplatform.api.internal.requests

import app.config2.Configuration
import app.graphql.collection.GetStoryByPublicationIdQuery
import app.news.Story
import com.apollographql.apollo.ApolloClient
import content.mapper.toDomain
import response.ApiResponse
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.api.internal.ring.queryResult

class GetStoryByPublicationId(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val publicationId: String,
) {

    suspend fun call(): ApiResponse<Story?> {
        Logger.debug(
            message = "Getting story for publicationId $publicationId",
            category = LogConstants.LogCategory.API,
            context = LogContext("GetStoryByPublicationId", "call"),
        )

        val query = GetStoryByPublicationIdQuery(publicationId = publicationId)

        return apolloClient.queryResult(query).map { responseData ->
            toStory(responseData)
        }
    }

    private fun toStory(responseData: GetStoryByPublicationIdQuery.Data): Story? {
        // Null comes back when the story or its fragment is absent, so callers must treat a
        // successful response without a story as not found.
        return responseData.story?.storyFragment?.let { fragment ->
            fragment.toDomain(configuration, responseData.contentSpaceId)
        }
    }
}
