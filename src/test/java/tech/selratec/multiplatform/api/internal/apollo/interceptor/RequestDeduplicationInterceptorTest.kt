/*
 * Runs two identical GET requests through one RequestDeduplicationInterceptor on runBlocking's
 * single thread and cancels the first while both are pending. The chain suspends until answered
 * completes, which keeps the first request in flight while the second arrives.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Identical content API requests in flight share one answer (the interceptor logs through android.util.Log). */
@RunWith(RobolectricTestRunner::class)
class RequestDeduplicationInterceptorTest {

    @Test
    fun aRequestWaitingOnACancelledIdenticalOneStillGetsTheAnswer() = runBlocking {
        val interceptor = RequestDeduplicationInterceptor()
        val request = HttpRequest.Builder(HttpMethod.Get, "http://127.0.0.1/q?operationName=GetSection&variables=%7B%7D").build()
        val answered = CompletableDeferred<Unit>()
        val server = object : HttpInterceptorChain {
            override suspend fun proceed(request: HttpRequest): HttpResponse {
                answered.await()
                return HttpResponse.Builder(200).body(Buffer().writeUtf8("stories")).build()
            }
        }
        val left = launch { interceptor.intercept(request, server) }
        // Each yield lets the coroutine just started run until it suspends, so the first is inside
        // the chain before the second calls intercept, and the second is waiting before the first
        // is cancelled.
        yield()
        val waiting = async { interceptor.intercept(request, server) }
        yield()
        left.cancel()
        answered.complete(Unit)
        // Cancelling the first request must not take the answer with it: the waiting one still
        // reads the chain's body.
        assertEquals("stories", waiting.await().body!!.readUtf8())
    }
}
