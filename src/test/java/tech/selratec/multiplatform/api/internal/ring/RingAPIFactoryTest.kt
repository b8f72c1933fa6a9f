/*
 * Exercises the Apollo client that RingAPIFactory builds, pointed at a local content server
 * through the factory's shared host, and tests the string-trimming interceptor on its own. A
 * server is started for each test instance and stopped after the test. The host read at
 * construction is put back at that point, so later tests don't keep the stopped server's address.
 */
package tech.selratec.multiplatform.api.internal.ring

import app.config2.Configuration
import app.graphql.collection.GetSectionFromGroupQuery
import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptorChain
import contentserver.ContentServer
import credentials.ApiCredentials
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.selratec.multiplatform.api.internal.apollo.interceptor.BatchGroup
import tech.selratec.multiplatform.api.internal.apollo.interceptor.TrimStringsHttpInterceptor

/**
 * The app's Apollo client, with its interceptors (signing, gzip, batching), against the content
 * API stand-in that the host setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class RingAPIFactoryTest {
    private val server = ContentServer(0).start()
    private val host = RingAPIFactory.host

    @After
    fun stop() {
        server.stop()
        RingAPIFactory.host = host
    }

    @Test
    fun queriesOfOneBatchGroupAreAnsweredEachWithItsOwnData() = runBlocking {
        RingAPIFactory.host = server.url
        // The space and node ids come from the server's content, so the queries ask for data it
        // holds; no services or publications are mapped.
        val configuration = Configuration(
            websitesSpaceId = server.content.websiteSpaceId,
            configurationNodeId = server.content.configNodeId,
            servicesToWebsiteSpaces = emptyMap(),
            publicationIdMap = emptyMap(),
            apiCredentials = ApiCredentials("access", "secret"),
            selritiaBaseUrl = "",
        )
        val client = RingAPIFactory(configuration, "test").getApolloClient(server.content.websiteSpaceId)
        val node = server.content.sectionNodeId

        // Both queries start before either is awaited and share the group name "front" and the
        // value 2, differing only in the last BatchGroup value (0 and 1); each result must still
        // carry only its own query's data.
        val (group, section) = listOf(
            async { client.query(GetSectionsGroupQuery(node, "front")).addExecutionContext(BatchGroup("front", 2, 0)).execute() },
            async { client.query(GetSectionFromGroupQuery(node, "front", "politics")).addExecutionContext(BatchGroup("front", 2, 1)).execute() },
        ).awaitAll()

        assertEquals(listOf("Top stories", "Politics"), (group.dataOrThrow() as GetSectionsGroupQuery.Data).sectionGroup!!.sections.map { it.title })
        assertEquals("Politics", (section.dataOrThrow() as GetSectionFromGroupQuery.Data).sectionGroup!!.sections.single().title)
    }

    @Test
    fun quotedWordsKeepTheSpacesAroundThemWhenATextIsTrimmed() = runBlocking {
        // The chain returns fixed JSON whatever the request is, so the server URL only serves as a
        // target.
        val chain = object : HttpInterceptorChain {
            override suspend fun proceed(request: HttpRequest) =
                HttpResponse.Builder(200).body(Buffer().writeUtf8("""{"text":" He said \"yes\" and left "}""")).build()
        }
        val response = TrimStringsHttpInterceptor().intercept(HttpRequest.Builder(HttpMethod.Post, server.url).build(), chain)
        // Worked case: " He said \"yes\" and left " loses only its outer spaces; the spaces beside
        // the escaped quotes stay.
        assertEquals("""{"text":"He said \"yes\" and left"}""", response.body!!.readUtf8())
    }
}
