/*
 * Holds an HTTP request's operation name, variables and query; any may be null.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import kotlinx.serialization.json.JsonObject

data class GraphQLRequest(
    val operationName: String?,
    val variables: JsonObject?,
    val query: String?,
)
