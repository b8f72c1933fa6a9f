/*
 * Looks up a content site by URL over GraphQL and maps the result to a domain Entity. The
 * configuration is used only in that mapping, together with the same url sent in the query.
 */
package tech.selratec.multiplatform.api.internal.requests

import com.apollographql.apollo.ApolloClient
import app.config2.Configuration
import domainmapping.Entity
import domainmapping.toDomain
import app.graphql.collection.GetContentSiteQuery
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import response.ApiResponse
import tech.selratec.multiplatform.api.internal.ring.queryResult

internal class GetContentSite(
    private val configuration: Configuration,
    private val apolloClient: ApolloClient,
    private val url: String
) {
    suspend fun call(): ApiResponse<Entity?> {
        Logger.debug(
            message = "Getting content site for url $url",
            category = LogConstants.LogCategory.API,
            context = LogContext(
                fileName = "GetContentSite",
                function = "call"
            )
        )
        val query = GetContentSiteQuery(
            url = this.url
        )

        return apolloClient.queryResult(query).map { responseData ->
            responseData.toDomain(configuration, url)
        }
    }
}
