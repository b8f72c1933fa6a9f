/*
 * Checks the getGraphQLRequest extension on Apollo HTTP requests. A POST yields the operation name
 * and variables from its JSON body, and a GET yields them from its URL parameters. An unparsable
 * body yields a request with no operation name instead of an error.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GraphQlRequestUtilsTest {

    @Test
    fun readsOperationAndVariablesFromPostAndGet() {
        // encodeUtf8 is an extension declared on ByteString.Companion, so it is called inside that
        // receiver's scope.
        val post = HttpRequest.Builder(HttpMethod.Post, "http://127.0.0.1/websites/v2/space")
            .body(GzipRequestBody(okio.ByteString.Companion.run {
                """{"operationName":"GetStory","variables":{"id":"s1"},"query":"query GetStory"}""".encodeUtf8()
            }))
            .build()
        val fromPost = post.getGraphQLRequest()
        assertEquals("GetStory", fromPost.operationName)
        assertEquals("s1", fromPost.variables!!["id"]!!.jsonPrimitive.content)

        // variables is a URL-encoded JSON object with page set to 2; the number's content reads as
        // the string "2", and with no query parameter in the URL the query is null.
        val get = HttpRequest.Builder(HttpMethod.Get,
            "http://127.0.0.1/q?operationName=GetSection&variables=%7B%22page%22%3A2%7D").build()
        val fromGet = get.getGraphQLRequest()
        assertEquals("GetSection", fromGet.operationName)
        assertEquals("2", fromGet.variables!!["page"]!!.jsonPrimitive.content)
        assertNull(fromGet.query)
    }

    @Test
    fun unreadableBodyGivesEmptyRequest() {
        val post = HttpRequest.Builder(HttpMethod.Post, "http://127.0.0.1/")
            .body(GzipRequestBody(okio.ByteString.Companion.run { "not json".encodeUtf8() }))
            .build()
        assertNull(post.getGraphQLRequest().operationName)
    }
}
