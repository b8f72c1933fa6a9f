/*
 * Each batched request records itself, under a mutex, in a shared map keyed by its group name.
 * Every caller then suspends on its own deferred response. The request that fills the group
 * removes the group from the map and sends it outside the lock. The send completes every deferred
 * in the group, with a result or with one shared exception.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.ByteStringHttpBody
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import app.logging.LogConstants
import app.logging.Logger
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

/**
 * Sends the requests of one [BatchGroup] as a single HTTP request. Each request of the group waits
 * until all `size` of them have arrived; the bodies then go out as one JSON array in the order of
 * their execution index, and each request gets its own element of the array answer.
 * A request without a [BatchGroup] passes straight on.
 */
class GroupBatchingInterceptor : HttpInterceptor {
    /**
     * Pairs a request with the deferred its caller awaits in intercept; execute completes it.
     */
    private class PendingRequest(
        val executionIndex: Int,
        val request: HttpRequest,
        val response: CompletableDeferred<HttpResponse> = CompletableDeferred(),
    )

    /**
     * Holds groups still waiting for members and is only read or changed while the mutex is held.
     */
    private val pendingGroups = mutableMapOf<String, MutableList<PendingRequest>>()
    private val mutex = Mutex()

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val batchGroup = request.executionContext[BatchGroup]
        /**
         * A group of size 0 or 1 has no partner to wait for, so its request goes straight on.
         */
        if (batchGroup == null || batchGroup.size < 2) {
            return chain.proceed(request)
        }

        val pendingRequest = PendingRequest(batchGroup.executionIndex, request)
        // The request that completes the group takes the whole group out and sends it.
        val completeGroup = mutex.withLock {
            val group = pendingGroups.getOrPut(batchGroup.batchGroupName) { mutableListOf() }
            group.add(pendingRequest)
            // For a group of size 3, the first two arrivals get null and the third takes the whole
            // list of three.
            if (group.size >= batchGroup.size) {
                pendingGroups.remove(batchGroup.batchGroupName)
            } else {
                null
            }
        }

        if (completeGroup != null) {
            // Sorting restores execution order, so arrivals with indices 2, 0 and 1 are sent as 0,
            // 1, 2.
            execute(completeGroup.sortedBy { it.executionIndex }, chain)
        }
        /**
         * The sender also awaits its own deferred, which execute completes with the rest.
         */
        return pendingRequest.response.await()
    }

    private suspend fun execute(group: List<PendingRequest>, chain: HttpInterceptorChain) {
        try {
            val body = group.joinToString(prefix = "[", postfix = "]", separator = ",") { pending ->
                Buffer().also { buffer -> pending.request.body?.writeTo(buffer) }.readUtf8()
            }
            // The first request supplies the URL, headers and context for the whole batch.
            // Content-Length is dropped because the joined body has a different length.
            val first = group.first().request
            val batchRequest = HttpRequest.Builder(HttpMethod.Post, first.url)
                .headers(first.headers.filterNot { it.name.equals("Content-Length", ignoreCase = true) })
                .addExecutionContext(first.executionContext)
                .body(ByteStringHttpBody("application/json", body.encodeUtf8()))
                .build()

            val response = chain.proceed(batchRequest)
            // A missing body becomes an empty string, which fails to parse and is caught below.
            val responseBody = response.body?.readUtf8() ?: ""
            val answers = Json.parseToJsonElement(responseBody) as? JsonArray
            // A count mismatch throws, so no request is given an answer meant for another.
            if (answers == null || answers.size != group.size) {
                throw IllegalStateException(
                    "Batch of ${group.size} requests got ${answers?.size ?: "no"} answers (HTTP ${response.statusCode})"
                )
            }
            // zip pairs by position: the i-th array element answers the i-th sorted request. Each
            // answer keeps the batch's status and headers.
            group.zip(answers).forEach { (pending, answer) ->
                pending.response.complete(
                    HttpResponse.Builder(response.statusCode)
                        .headers(response.headers.filterNot { it.name.equals("Content-Length", ignoreCase = true) })
                        .body(answer.toString().encodeUtf8())
                        .build()
                )
            }
        } catch (exception: Exception) {
            Logger.warning("Batch request failed, error: $exception", LogConstants.LogCategory.API)
            // Any failure, including a parse error, fails every request in the group with the same
            // exception.
            group.forEach { it.response.completeExceptionally(exception) }
        }
    }
}
