/*
 * Times each GraphQL operation in the Apollo chain and logs one debug line per response with
 * elapsed milliseconds, operation name and variables, passing responses through unchanged.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger

class LoggingApolloInterceptor : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        // Taken when intercept runs, not when the flow is collected, so every response of one
        // request is timed from this same instant.
        val startTime = Clock.System.now()
        return chain.proceed(request).onEach {
            val endTime = Clock.System.now()
            // Truncates, so 12.9 ms logs as 12ms.
            val millis = (endTime - startTime).inWholeMilliseconds
            // Batched requests are marked with "[B]"
            val batchedMarker = if (request.canBeBatched == true) "[B]" else ""
            Logger.debug(
                "GraphQL response took ${millis}ms for $batchedMarker${request.operation.name()} ${request.operation.variables()}",
                LogConstants.LogCategory.API,
                LogContext("LoggingApolloInterceptor", "intercept"),
            )
        }
    }
}
