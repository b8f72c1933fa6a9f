package tech.selratec.multiplatform.api

import app.config2.Configuration2
import app.config2.Service
import app.section2.ListSectionParameters
import app.section2.Section2
import contentserver.ContentServer
import credentials.ApiCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.Failure
import response.FetchSuccess
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory

/** The content API through EvroLioAPI, its Apollo client and its mappers, against the content API stand-in. */
@RunWith(RobolectricTestRunner::class)
class EvroLioAPITest {
    private val server = ContentServer(0).start().also { RingAPIFactory.host = it.url }
    private val websiteSpaceId = server.content.websiteSpaceId
    private val api = EvroLioAPI.setup(
        Configuration2(
            websitesSpaceId = websiteSpaceId,
            configurationNodeId = server.content.configNodeId,
            servicesToWebsiteSpaces = mapOf(Service("newsroom", "news.example.test") to websiteSpaceId),
            publicationIdMap = mapOf("101" to "newsroom"),
            apiCredentials = ApiCredentials("access", "secret"),
            selritiaBaseUrl = "",
        ),
        "App", "1.0", Platform.ANDROID, "test",
    )

    private fun story(number: Int) = "5d3e9b70-0000-4000-8000-0000000000%02d".format(number)

    @After
    fun stop() = server.stop()

    @Test
    fun sectionIsMappedWithItsItems() = runBlocking {
        val request = ListSectionParameters("newsroom", server.content.sectionNodeId, "world", null, null, true, false)
        val section = (api.getList(listOf(request), null, null) as FetchSuccess).data.sections.single() as Section2.SingleSection
        assertEquals("World", section.title)
        assertEquals(listOf(story(3), story(4), story(10)), section.items.map { it.id })
        assertEquals(websiteSpaceId, section.items.first().websiteSpaceUUID)
    }

    @Test
    fun storyByIdCarriesItsContent() = runBlocking {
        val story = (api.getStory(websiteSpaceId, story(1)) as FetchSuccess).data!!
        assertEquals("Parliament passes the budget after an all-night session", story.title)
        assertEquals(server.content.contentSpaceId, story.contentSpaceId)
        assertTrue(story.content.single().blocks.isNotEmpty())
    }

    @Test
    fun phraseSearchGivesTheMatchingStories() = runBlocking {
        val items = (api.getStoriesByPhrase("Storm", 0, 10, SearchSortType.SCORE) as FetchSuccess).data
        assertEquals(setOf(story(3), story(10)), items.map { it.id }.toSet())
    }

    @Test
    fun unknownStoryIdIsAnError() = runBlocking {
        val failure = api.getStory(websiteSpaceId, "missing") as Failure
        assertTrue(failure.error.message!!.contains("No story 'missing'"))
    }
}
