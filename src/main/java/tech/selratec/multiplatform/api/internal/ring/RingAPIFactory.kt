package tech.selratec.multiplatform.api.internal.ring

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.http.DefaultHttpEngine
import app.config2.Configuration
import app.aws.AwsRequestInterceptor
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.selratec.multiplatform.api.internal.apollo.interceptor.AdditionalConfigInterceptor
import tech.selratec.multiplatform.api.internal.apollo.interceptor.GroupBatchingInterceptor
import tech.selratec.multiplatform.api.internal.apollo.interceptor.GzipInterceptor
import tech.selratec.multiplatform.api.internal.apollo.interceptor.LoggingApolloInterceptor
import tech.selratec.multiplatform.api.internal.apollo.interceptor.RequestDeduplicationInterceptor
import tech.selratec.multiplatform.api.internal.apollo.interceptor.TrimStringsHttpInterceptor

/**
 * A factory that lazily builds and caches an [ApolloClient] for Ring API queries.
 */
internal class RingAPIFactory(
    private val configuration: Configuration,
    userAgentHeader: String,
) {
    private val userAgent: String = userAgentHeader
    /**
     * Ends with a slash so the space UUID appends as a path segment, e.g. "abc" gives
     * ".../websites/v2/abc".
     */
    private val baseUrl = "$host/websites/v2/"
    private val userAgentHeaderName = "User-Agent"
    private val mutex = Mutex()
    /**
     * One client per website space UUID. The map is not thread-safe, so it is only read or written
     * under [mutex].
     */
    private var clientCache: MutableMap<String, ApolloClient> = mutableMapOf()
    /**
     * A single thread shared by every cached client, so Apollo work for all spaces runs one task
     * at a time on it.
     */
    private val dispatcher = newFixedThreadPoolContext(
        nThreads = 1,
        name = "EvroLioMultiplatformAPI-Apollo"
    )

    /** Lazily builds the Apollo client; guarded by [mutex] to prevent races on first access. */
    suspend fun getApolloClient(websiteSpaceUUID: String): ApolloClient {
        // The lock is held while building, so concurrent first calls for one UUID build only one
        // client. Callers for other UUIDs wait meanwhile.
        return mutex.withLock {
            clientCache[websiteSpaceUUID] ?: buildApolloClient(websiteSpaceUUID).also {
                clientCache[websiteSpaceUUID] = it
            }
        }
    }

    /** Assembles the Apollo client with its interceptor chain. */
    private fun buildApolloClient(websiteSpaceUUID: String): ApolloClient =
        ApolloClient
            .Builder()
            .dispatcher(dispatcher)
            .httpEngine(DefaultHttpEngine(8000L))
            .serverUrl("$baseUrl$websiteSpaceUUID")
            .addHttpHeader(userAgentHeaderName, userAgent)
            .addHttpInterceptor(AdditionalConfigInterceptor())
            .addHttpInterceptor(GroupBatchingInterceptor())
            .addHttpInterceptor(deduplicationInterceptor)
            .addHttpInterceptor(GzipInterceptor())
            .addHttpInterceptor(AwsRequestInterceptor(configuration))
            .addHttpInterceptor(TrimStringsHttpInterceptor())
            .addInterceptor(LoggingApolloInterceptor())
            .build()

    companion object {
        // Lives in the companion, so one instance is shared by every factory and every cached
        // client.
        private val deduplicationInterceptor = RequestDeduplicationInterceptor()

        /**
         * The content API's host, a setting: the app's start and the tests point it at their own
         * server. A factory reads it when it is created.
         */
        @Volatile
        var host: String = "https://api.evrolio.com"
    }
}
