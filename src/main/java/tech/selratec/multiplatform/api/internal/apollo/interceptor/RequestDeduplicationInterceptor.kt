package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging.LogConstants
import app.logging.Logger
import okio.Buffer

/**
 * An Apollo Kotlin interceptor that ensures that only one request with the same operation name and variables
 * is in flight at any given time.
 *
 * If a duplicate request is detected, this interceptor will wait for the original request to complete
 * and then return the same response.
 */
class RequestDeduplicationInterceptor : HttpInterceptor {
    private val inFlightRequests = mutableMapOf<String, CompletableDeferred<Pair<String, HttpResponse>>>()
    private val mutex = Mutex()

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        val key = buildDeduplicationKey(request)
        // Set only inside the getOrPut lambda, which runs under the mutex, so exactly one caller
        // per key becomes owner and runs the request.
        var isOwner = false
        val inFlightRequest =
            mutex.withLock {
                inFlightRequests.getOrPut(key) {
                    isOwner = true
                    CompletableDeferred()
                }
            }

        return if (isOwner) {
            try {
                val response = chain.proceed(request)
                // The body can be read only once, so it is read into a string and shared; each
                // caller then gets its own fresh Buffer from rebuildResponse.
                val bodyString = response.body?.readUtf8() ?: ""

                inFlightRequest.complete(bodyString to response)

                rebuildResponse(bodyString, response)
            } catch (exception: Exception) {
                Logger.warning("Request failed $key, with error $exception", LogConstants.LogCategory.API)
                // Waiters on the same key receive this same exception from await(); an owner's
                // cancellation is no answer, and a waiter still active then sends the request itself.
                inFlightRequest.completeExceptionally(exception)
                throw exception
            } finally {
                // Removed in finally, so the entry lives only while the request is in flight and a
                // later identical request goes to the network again; NonCancellable, as a cancelled
                // owner would otherwise not wait for the lock and leave its entry behind.
                withContext(NonCancellable) {
                    mutex.withLock {
                        inFlightRequests.remove(key)
                    }
                }
            }
        } else {
            try {
                Logger.info("Same request is already processing, waiting for response. Key: $key", LogConstants.LogCategory.API)
                val (bodyString, baseResponse) = inFlightRequest.await()
                Logger.info("Awaiting request completed: $key", LogConstants.LogCategory.API)

                rebuildResponse(bodyString, baseResponse)
            } catch (exception: Exception) {
                Logger.warning("Awaiting request failed $key, error: $exception", LogConstants.LogCategory.API)
                if (exception is CancellationException && currentCoroutineContext().isActive) return chain.proceed(request)
                throw exception
            }
        }
    }

    private fun rebuildResponse(
        bodyString: String,
        original: HttpResponse,
    ): HttpResponse =
        if (bodyString.isEmpty()) {
            HttpResponse
                .Builder(original.statusCode)
                .headers(original.headers)
                .build()
        } else {
            HttpResponse
                .Builder(original.statusCode)
                .body(Buffer().writeUtf8(bodyString))
                .headers(original.headers)
                .build()
        }

    @OptIn(ExperimentalUuidApi::class)
    private fun buildDeduplicationKey(request: HttpRequest): String {
        val graphqlRequest = request.getGraphQLRequest()
        // A missing operation name gets a random UUID, so such requests never share a key.
        val operationName = graphqlRequest.operationName ?: Uuid.random().toString()
        val variables = graphqlRequest.variables?.toString() ?: ""
        return "$operationName-$variables"
    }

}
