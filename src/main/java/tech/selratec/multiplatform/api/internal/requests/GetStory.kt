/*
 * Loads a single story by id and maps it to the domain Story, passing the response's
 * contentSpaceId along with the fragment. call logs, runs the query through queryResult and
 * converts the data with toStory.
 */
package tech.selratec.multiplatform.api.internal.requests

import app.config2.Configuration
import app.graphql.collection.GetStoryQuery
import app.news.Story
import com.apollographql.apollo.ApolloClient
import content.mapper.toDomain
import response.ApiResponse
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.api.internal.ring.queryResult

class GetStory(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val id: String,
) {

    suspend fun call(): ApiResponse<Story?> {
        Logger.debug(
            message = "Getting story for id $id",
            category = LogConstants.LogCategory.API,
            context = LogContext("GetStory", "call"),
        )

        val query = GetStoryQuery(id = id)

        return apolloClient.queryResult(query).map { responseData ->
            toStory(responseData)
        }
    }

    private fun toStory(responseData: GetStoryQuery.Data): Story? {
        // A missing story or a missing fragment yields a null Story inside the response rather
        // than an error.
        return responseData.story?.storyFragment?.let { fragment ->
            fragment.toDomain(configuration, responseData.contentSpaceId)
        }
    }
}
