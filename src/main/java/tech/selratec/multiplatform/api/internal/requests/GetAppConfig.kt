/*
 * Fetches one node's app configuration over GraphQL, filtered by config label and app version, and
 * maps it to the domain AppConfig. The constructor captures every query input, so call() takes no
 * arguments. Each call logs the request and builds a GetNodeConfigsQuery. It runs the query
 * through queryResult, with the additional config code names attached as execution context. It
 * then maps the returned node using the same platform, label, version, namespace and id.
 */
package tech.selratec.multiplatform.api.internal.requests

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import app.filter.LabelFilterInput
import app.filter.LabelNameFilterInput
import app.filter.NodeConfigsFilterInput
import app.filter.VariantVersionFilterInput
import app.graphql.collection.GetNodeConfigsQuery
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import app.magazine.AppConfig
import app.navigation.toDomain
import response.ApiResponse
import tech.selratec.multiplatform.api.Platform
import tech.selratec.multiplatform.api.internal.apollo.interceptor.AdditionalConfigExecutionContext
import tech.selratec.multiplatform.api.internal.ring.queryResult

internal class GetAppConfig(
    private val apolloClient: ApolloClient,
    private val id: String,
    private val namespace: String,
    private val appVersion: String,
    private val platform: Platform,
    private val configLabel: String,
    private val additionalConfigCodeNames: List<String>
) {
    suspend fun call(): ApiResponse<AppConfig?> {
        Logger.debug(
            message = "Getting app config for id=$id,  platform=${platform.label}, version=$appVersion, configLabel=$configLabel",
            category = LogConstants.LogCategory.API,
            context = LogContext("GetAppConfig", "call")
        )
        // Both filters are wrapped in Optional.Present so they are sent with the query; the label
        // name must equal configLabel and the version must equal appVersion exactly.
        val query = GetNodeConfigsQuery(
            id = id,
            filter = NodeConfigsFilterInput(
                label = Optional.Present(
                    LabelFilterInput(
                        name = Optional.Present(
                            LabelNameFilterInput(
                                eq = configLabel
                            )
                        )
                    )
                ),
                version = Optional.Present(
                    VariantVersionFilterInput(
                        eq = appVersion
                    )
                )
            )
        )
        return apolloClient.queryResult(
            query,
            false,
            AdditionalConfigExecutionContext(additionalConfigCodeNames)
        ).map { responseData ->
            responseData.node?.toDomain(
                platform = platform,
                label = configLabel,
                version = appVersion,
                namespace = namespace,
                queryId = id
            )
        }
    }
}
