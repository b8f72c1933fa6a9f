package app.graphql

import app.filter.DateTimeFilterInput
import app.filter.LabelFilterInput
import app.filter.LabelNameFilterInput
import app.filter.NodeConfigsFilterInput
import app.filter.StoryFilterInput
import app.filter.StorySimilarInput
import app.filter.UuidFilterInput
import app.filter.VariantVersionFilterInput
import app.graphql.collection.GetCollectionQuery
import app.graphql.collection.GetContentSiteQuery
import app.graphql.collection.GetNodeConfigsQuery
import app.graphql.collection.GetSectionFromGroupQuery
import app.graphql.collection.GetSectionPageQuery
import app.graphql.collection.GetSectionsGroupQuery
import app.graphql.collection.GetStoriesByIdentifiersQuery
import app.graphql.collection.GetStoriesByPhraseQuery
import app.graphql.collection.GetStoriesByTopicQuery
import app.graphql.collection.GetStoryByPublicationIdQuery
import app.graphql.collection.GetStoryQuery
import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import contentserver.ContentServer
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum

/** The app's operations sent by Apollo to the content API stand-in, its answers read by the app's adapters. */
class ContentApiTest {

    companion object {
        private lateinit var server: ContentServer
        private lateinit var client: ApolloClient

        @BeforeClass @JvmStatic
        fun start() {
            server = ContentServer(0).start()
            client = ApolloClient.Builder().serverUrl(server.baseUrl + server.content.websiteSpaceId).build()
        }

        @AfterClass @JvmStatic
        fun stop() {
            client.close()
            server.stop()
        }

        private fun story(number: Int) = "5d3e9b70-0000-4000-8000-0000000000%02d".format(number)
        private fun topic(number: Int) = "e1a0c3f2-0000-4000-8000-0000000000%02d".format(number)
    }

    private fun <D : Query.Data> send(query: Query<D>): ApolloResponse<D> = runBlocking { client.query(query).execute() }

    private fun <D : Query.Data> fetch(query: Query<D>): D = send(query).dataOrThrow()

    private fun configFilter(label: String) = NodeConfigsFilterInput(
        label = Optional.Present(LabelFilterInput(Optional.Present(LabelNameFilterInput(label)))),
        version = Optional.Present(VariantVersionFilterInput("1.0")))

    @Test
    fun appConfigIsTheVariantOfTheLabel() {
        val configs = fetch(GetNodeConfigsQuery(server.content.configNodeId, configFilter("App_Android"))).node!!.configs
        val magazine = configs.single().magazine_0.single().data as Map<*, *>
        assertEquals("main", magazine["magazineCodename"])
        assertTrue(configs.single().magazine_5.isEmpty())
        assertTrue(fetch(GetNodeConfigsQuery(server.content.configNodeId, configFilter("App_iOS"))).node!!.configs.isEmpty())
    }

    @Test
    fun sectionPagesAndGroups() {
        val node = server.content.sectionNodeId
        val first = fetch(GetSectionPageQuery(node, "home", null, 3)).section!!.items!!
        val next = fetch(GetSectionPageQuery(node, "home", first.pageInfo!!.endCursor as String, 3)).section!!.items!!
        assertEquals(3, first.edges.size)
        assertEquals("Festival opens with a silent film and a live orchestra", next.edges.first().node.sectionItemFragment.title)
        assertEquals(listOf("Top stories", "Politics"), fetch(GetSectionsGroupQuery(node, "front")).sectionGroup!!.sections.map { it.title })
        val politics = fetch(GetSectionFromGroupQuery(node, "front", "politics")).sectionGroup!!.sections.single()
        assertEquals(3, politics.items!!.edges.size)
    }

    @Test
    fun storyByIdCarriesItsBlocks() {
        val data = fetch(GetStoryQuery(story(1)))
        val blocks = data.story!!.storyFragment.content.single().contentFragment.blocks
        assertEquals(server.content.contentSpaceId, data.contentSpaceId)
        assertEquals("What changes", blocks[1].headingBlockFragment!!.text)
        assertEquals("Press Agency", blocks[4].imageBlockFragment!!.image!!.imageFragment.sources!!.single().source.sourceFragment.name)
    }

    @Test
    fun storyAndTopicByUrl() {
        val gallery = fetch(GetStoryByPublicationIdQuery("p08k7x")).story!!.storyFragment
        assertEquals(listOf("body", "gallery"), gallery.content.map { it.contentFragment.role.code })
        val site = fetch(GetContentSiteQuery("https://news.example.test/tags/climate")).contentSite!!
        assertEquals("Climate", site.data!!.content!!.topicFragment!!.name)
        assertNull(site.data!!.content!!.storyFragment)
    }

    @Test
    fun phraseSearchRanksTitleHitsFirstAndPages() {
        val edges = fetch(GetStoriesByPhraseQuery("Storm", 10, 0, StorySortFieldsEnum.SCORE, listOf("title^15"))).stories.edges
        assertEquals(listOf(story(10), story(3)), edges.map { it.node.listItemFragment.id })
        val secondPage = fetch(GetStoriesByPhraseQuery("fuel levy", 2, 2, StorySortFieldsEnum.SCORE, emptyList())).stories.edges
        assertEquals(listOf(story(11)), secondPage.map { it.node.listItemFragment.id })
    }

    @Test
    fun storiesOfATopicNewestFirst() {
        val edges = fetch(GetStoriesByTopicQuery(topic(6), 10, 0, StorySortFieldsEnum.CREATION_TIME)).stories.edges
        assertEquals(listOf(story(3), story(11)), edges.map { it.node.listItemFragment.id })
    }

    @Test
    fun relatedStoriesShareTopicsWithinCategoryAndAge() {
        fun related(days: Long) = fetch(GetStoryRelatedStoriesQuery(5, StorySimilarInput(story(11), Optional.Absent),
            StoryFilterInput(
                category = Optional.Present(UuidFilterInput(Optional.Present(listOf(topic(3))))),
                creationTime = Optional.Present(DateTimeFilterInput(Optional.Present(Instant.now().minus(days, ChronoUnit.DAYS).toString()))),
            ))).stories.edges.map { it.node.listItemFragment.id }
        assertEquals(listOf(story(5), story(6)), related(30))
        assertEquals(listOf(story(5)), related(1))
    }

    @Test
    fun storiesByIdentifiersSkipUnknownIds() {
        val edges = fetch(GetStoriesByIdentifiersQuery(3, listOf(story(3), story(1), "missing"))).stories.edges
        assertEquals(setOf(story(1), story(3)), edges.map { it.node.listItemFragment.id }.toSet())
    }

    @Test
    fun collectionRecommendsStories() {
        val recommendations = fetch(GetCollectionQuery("0c5a7e91-3d2b-4c8f-a6e4-1b9d7f3c5a10")).collection!!.recommendations
        val first = recommendations.first().recommendation.data!!.collectionItemFragment
        assertEquals(3, recommendations.size)
        assertEquals(story(6), first.content!!.collectionItemStoryFragment!!.id)
    }

    @Test
    fun missingIdsAreGraphQLErrors() {
        val story = send(GetStoryQuery("missing"))
        assertNull(story.data)
        assertEquals("No story 'missing'", story.errors!!.single().message)
        assertTrue(send(GetSectionPageQuery(server.content.sectionNodeId, "sport", null, 3)).errors!!.isNotEmpty())
    }
}
