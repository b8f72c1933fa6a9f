/*
 * Fetches one page of stories for a topic, sorted by creation time, and maps each returned edge to
 * a list item. call logs the request and builds the query, with limit and offset derived from the
 * page. It then runs the query through queryResult and hands the response data to toStories.
 */
package tech.selratec.multiplatform.api.internal.requests

import app.config2.Configuration
import app.graphql.collection.GetStoriesByTopicQuery
import app.mapping2.toDomain
import app.section2.ListSectionItem
import com.apollographql.apollo.ApolloClient
import response.ApiResponse
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum
import tech.selratec.multiplatform.api.internal.ring.queryResult

class GetStoriesByTopic(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val topicId: String,
    private val page: Int,
    private val resultsPerPage: Int,
) {

    suspend fun call(): ApiResponse<List<ListSectionItem>> {
        Logger.debug(
            message = "Getting stories for topic: $topicId",
            category = LogConstants.LogCategory.API,
            context = LogContext("GetStoriesByTopic", "call"),
        )

        // page is zero-based, so page 2 with resultsPerPage 20 gives offset 40 and requests items
        // 40 to 59.
        val query = GetStoriesByTopicQuery(
            topicId = topicId,
            limit = resultsPerPage,
            offset = page * resultsPerPage,
            sortType = StorySortFieldsEnum.CREATION_TIME,
        )

        return apolloClient.queryResult(query).map { responseData ->
            toStories(responseData)
        }
    }

    private fun toStories(responseData: GetStoriesByTopicQuery.Data): List<ListSectionItem> {
        // Edges whose mapping returns null are dropped, so a page can hold fewer items than
        // resultsPerPage.
        return responseData.stories.edges.mapNotNull { edge ->
            edge.node.listItemFragment.toDomain(configuration)
        }
    }
}
