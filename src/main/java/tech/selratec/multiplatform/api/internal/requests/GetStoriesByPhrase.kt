/*
 * Runs one paged full-text story search for a phrase and turns the GraphQL data into list items.
 * The sort type supplies both the sort field and the boost parameters, and the page number and
 * page size together set the query offset.
 */
package tech.selratec.multiplatform.api.internal.requests

import com.apollographql.apollo.ApolloClient
import app.config2.Configuration
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import app.mapping2.toDomain
import app.graphql.collection.GetStoriesByPhraseQuery
import response.ApiResponse
import app.search.asStorySortFieldsEnum
import app.section2.ListSectionItem
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.api.internal.ring.queryResult

public class GetStoriesByPhrase(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val phrase: String,
    private val page: Int,
    private val sortType: SearchSortType,
    private val resultsPerPage: Int,
) {

    public suspend fun call(): ApiResponse<List<ListSectionItem>> {
        val logContext = LogContext("GetStoriesByPhrase", "call")
        Logger.debug("Get stories by phrase: $phrase", LogConstants.LogCategory.DEBUG, logContext)
        val storySortFieldsEnum = sortType.asStorySortFieldsEnum
        val boostParams = sortType.boostParams
        // The offset counts from page zero. With page 2 and resultsPerPage 20, the offset is 40,
        // so results 41 to 60 are requested.
        val query = GetStoriesByPhraseQuery(
            phrase = phrase,
            limit = resultsPerPage,
            offset = page * resultsPerPage,
            sortType = storySortFieldsEnum,
            booster = boostParams
        )
        // The response from queryResult goes through map, with toStories turning the query data
        // into the item list.
        return apolloClient.queryResult(query = query)
            .map { data -> data.toStories() }
    }

    private fun GetStoriesByPhraseQuery.Data.toStories(): List<ListSectionItem> {
        return stories.edges.mapNotNull { edge ->
            edge.node.listItemFragment.toDomain(configuration)
        }
    }
}
