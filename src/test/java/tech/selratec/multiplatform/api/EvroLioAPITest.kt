package tech.selratec.multiplatform.api

import app.config2.Configuration2
import app.config2.Service
import app.section2.ListSectionParameters
import app.news.ContentType2
import app.news.Story
import app.section2.Section2
import contentserver.ContentServer
import credentials.ApiCredentials
import extension.Extension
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
    private fun topic(number: Int) = "e1a0c3f2-0000-4000-8000-0000000000%02d".format(number)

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
    fun storyByIdCarriesItsContentAndQuiz() = runBlocking {
        val story = (api.getStory(websiteSpaceId, story(12)) as FetchSuccess).data!!
        assertEquals(ContentType2.Quiz, story.kind)
        assertEquals(server.content.contentSpaceId, story.contentSpaceId)
        assertTrue(story.content.single().blocks.isNotEmpty())
        val quiz = story.extensions.single() as Extension.QuizDto
        assertEquals(listOf(1, 0), quiz.questions.single().choices.map { it.points })
        assertEquals(listOf("Film buff", "Newcomer"), quiz.answers!!.map { it.text })
    }

    @Test
    fun appConfigIsTheOneOfTheAppsLabel() = runBlocking {
        val config = (api.getAppConfiguration(null) as FetchSuccess).data!!
        assertEquals("App_Android", config.configLabel)
        assertEquals("main", config.magazines.first().magazineCodename)
    }

    @Test
    fun storyByUrlIsFoundByItsPublicationId() = runBlocking {
        val story = (api.getContentSite("https://news.example.test/culture/harvest-fair-pictures/p08k7x,101") as FetchSuccess).data as Story
        assertEquals(story(8), story.id)
        assertEquals(ContentType2.Gallery, story.kind)
    }

    @Test
    fun storiesOfATopic() = runBlocking {
        val items = (api.getStoriesByTopic(topic(6), "https://news.example.test/tags/climate", 0, 10) as FetchSuccess).data
        assertEquals(setOf(story(3), story(11)), items.map { it.id }.toSet())
    }

    @Test
    fun relatedStoriesShareTheCategory() = runBlocking {
        val url = "https://news.example.test/business/green-loans-demand/p11k7x,101"
        val items = (api.getStoryRelatedStories(story(11), url, topic(3), 5, null, 30) as FetchSuccess).data
        assertEquals(setOf(story(5), story(6)), items.map { it.id }.toSet())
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
