/*
 * Runs an Apollo query and turns its outcome into an ApiResponse. An Apollo exception or a list of
 * GraphQL errors becomes a logged Failure carrying a RingApiException; otherwise the data is
 * wrapped in FetchSuccess. The small extension lets an optional execution context be chained
 * without branching.
 */
package tech.selratec.multiplatform.api.internal.ring

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import response.ApiResponse
import response.Failure
import response.FetchSuccess

/**
 * Returns the call unchanged when no context is given, so queryResult can chain it
 * unconditionally.
 */
public fun <T : Operation.Data> ApolloCall<T>.addExecutionContextIfNotNull(
    executionContext: ExecutionContext?
): ApolloCall<T> =
    if (executionContext != null) {
        this.addExecutionContext(executionContext)
    } else {
        this
    }

/**
 * Executes an Apollo query and converts the outcome into a typed [ApiResponse].
 */
public suspend fun <D : Query.Data> ApolloClient.queryResult(
    query: Query<D>,
    canBeBatched: Boolean = false,
    executionContext: ExecutionContext? = null,
): ApiResponse<out D> {
    val logContext = LogContext(fileName = "ApolloClient", function = "queryResult")
    val call =
        query(query)
            .addExecutionContextIfNotNull(executionContext)
            .canBeBatched(canBeBatched)
    // The exception is checked before GraphQL errors, so a response with both is reported through
    // the exception; each check returns early.
    val response = call.execute()

    // Apollo failure (network, parsing, …)
    response.exception?.let { apolloException ->
        val error = apolloException.toRingApiException()
        Logger.error(
            "Error during api call: ${error.message}, ${error.cause}, query: $query",
            category = LogConstants.LogCategory.API,
            context = logContext
        )
        return Failure(error)
    }

    // GraphQL errors inside an otherwise-valid response
    response.errors?.let { errors ->
        val error = errors.toRingApiException()
        Logger.error("Error during api call: ${error.message}, query: $query", category = LogConstants.LogCategory.API, context = logContext)
        return Failure(error)
    }

    // Reached only when both exception and errors are null.
    return FetchSuccess(response.dataAssertNoErrors)
}
