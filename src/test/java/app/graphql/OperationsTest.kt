package app.graphql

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
import app.graphql.collection.GetSectionQuery
import app.graphql.collection.GetSectionsGroupQuery
import app.graphql.collection.GetStoriesByIdentifiersQuery
import app.graphql.collection.GetStoriesByPhraseQuery
import app.graphql.collection.GetStoriesByTopicQuery
import app.graphql.collection.GetStoryByPublicationIdQuery
import app.graphql.collection.GetStoryQuery
import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.json.writeObject
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum

/** Each operation: its request (document and variables) and its response parsed by its own adapters. */
class OperationsTest {

    private fun <D : Operation.Data> Operation<D>.variables(): String = buildJsonString {
        writeObject { serializeVariables(this, CustomScalarAdapters.Empty, false) }
    }

    private fun <D : Operation.Data> Operation<D>.parse(data: String): D {
        assertTrue(document().startsWith("query ${name()}("))
        return parseResponse(Buffer().writeUtf8("""{"data":$data}""").jsonReader()).dataOrThrow()
    }

    private val author = """{"__typename":"Author","id":"a1","name":"Ann","tagline":null,
        "image":{"caption":null,"url":"https://img.test/a1","image":{"sources":[{"source":{"id":"so1","name":"Agency"}}]}},
        "publicationPoint":{"url":"https://site.test/a1"}}"""
    private val listItem = """{"__typename":"Story","id":"s1","title":"First","mainPublicationPoint":{"url":"https://site.test/s1"},
        "link":null,"kind":{"code":"news"},"flags":[{"code":"paid"}],"license":null,"titles":[{"id":"t1","text":"Short","role":{"code":"short"}}],
        "authors":[{"author":$author}],"date":{"creationTime":"2024-01-01T00:00:00Z","modificationTime":null},
        "image":{"caption":"c","url":"https://img.test/s1","crop":{"width":4,"height":3},
          "image":{"url":null,"width":800,"height":600,"license":{"note":"CC"},"sources":[{"source":{"id":"so1","name":"Agency"}}]}},
        "sources":[{"source":{"id":"so2","name":"Wire","image":null}}],
        "topics":[{"topic":{"id":"tp1","name":"Politics","publicationPoint":{"url":"https://site.test/tp1"},"kind":{"code":"tag"}}}]}"""
    private val sectionItem = """{"__typename":"SectionItem","id":"i1","title":"Item","url":"https://site.test/i1","externalUrl":null,
        "lead":"Lead","role":{"code":"main"},"flags":[{"code":"paid"}],"license":{"id":"l1","name":"Own"},"prefix":null,
        "titles":[{"id":"t1","text":"Alt","role":{"code":"alt"}}],"sources":[{"id":"so1","name":"Wire","url":null,"image":{"url":null,"caption":null}}],
        "authors":[{"id":"a1","name":"Ann","url":null,"tagline":null,"image":{"url":null}}],
        "topics":[{"id":"tp1","name":"Politics","url":null,"kind":{"code":"tag"}}],"teasers":[{"text":"Teaser","title":null,"role":{"code":"t"}}],
        "modificationTime":null,"creationTime":"2024-01-01T00:00:00Z",
        "image":{"caption":null,"url":"https://img.test/i1","crop":{"height":3,"width":4},
          "image":{"url":null,"width":8,"height":6,"license":{"note":null},"sources":[{"source":{"id":"so1","name":"Wire","image":{"url":null}}}]}}}"""
    private fun story(extra: String) = """{"__typename":"Story","id":"st1","title":"Story","mainPublicationPoint":{"url":"https://site.test/st1"},
        "link":{"url":"https://site.test/st1"},"kind":{"code":"article"},"date":{"creationTime":"2024-01-01T00:00:00Z","modificationTime":null},
        "titles":[],"stories":[{"story":{"id":"st0","name":"Earlier"}}],"license":null,"image":null,"extensions":[],
        "sources":[{"source":{"id":"so1","name":"Wire","image":{"url":null}}}],$extra}"""

    @Test
    fun getNodeConfigs() {
        val query = GetNodeConfigsQuery("node-1", NodeConfigsFilterInput(
            label = Optional.Present(LabelFilterInput(Optional.Present(LabelNameFilterInput("android")))),
            version = Optional.Present(VariantVersionFilterInput("1.0"))))
        assertEquals("""{"id":"node-1","filter":{"label":{"name":{"eq":"android"}},"version":{"eq":"1.0"}}}""", query.variables())
        val names = (0..19).map { "magazine_$it" } + listOf("categories", "horizontalMenu", "burgerMenu",
            "burgerMenuAdditionalLinks", "burgerMenuPromotedLinks", "specialMenu", "additionalConfig")
        val config = names.joinToString(",") { if (it == "magazine_3") """"$it":[{"data":{"title":"Home"}}]""" else """"$it":[]""" }
        val data = query.parse("""{"node":{"id":"node-1","name":"App","configs":[{$config}]}}""")
        assertEquals(mapOf("title" to "Home"), data.node!!.configs.single().magazine_3.single().data)
        assertTrue(data.node!!.configs.single().additionalConfig.isEmpty())
    }

    @Test
    fun getContentSite() {
        val query = GetContentSiteQuery("https://site.test/tp1")
        assertEquals("""{"url":"https://site.test/tp1"}""", query.variables())
        val data = query.parse("""{"contentSite":{"statusCode":200,"headers":{"location":null},"data":{"content":
            {"__typename":"Topic","id":"tp1","name":"Politics","topicKind":{"code":"tag"},"publicationPoint":{"url":"https://site.test/tp1"}}}},
            "contentSpaceId":"space-1"}""")
        val content = data.contentSite!!.data!!.content!!
        assertEquals("Politics", content.topicFragment!!.name)
        assertNull(content.storyFragment)
        assertEquals("space-1", data.contentSpaceId)
    }

    @Test
    fun getStoryByPublicationId() {
        val query = GetStoryByPublicationIdQuery("pub-1")
        assertEquals("""{"publicationId":"pub-1"}""", query.variables())
        val data = query.parse("""{"story":${story(""""flags":[],"topics":[],"authors":[],"content":[{"__typename":"Content",
            "role":{"code":"body","name":"Body"},"blocks":[{"__typename":"ParagraphBlock","text":"Hello","type":"p"},
            {"__typename":"TableBlock","type":"table","rows":[{"cells":[{"alignment":"LEFT","classes":[],"colspan":null,"isHeader":true,
            "link":null,"rowspan":null,"text":"A"}]}]}]}]""")},"contentSpaceId":"space-1"}""")
        val blocks = data.story!!.storyFragment.content.single().contentFragment.blocks
        assertEquals("Hello", blocks[0].paragraphBlockFragment!!.text)
        assertNull(blocks[0].tableBlockFragment)
        assertEquals("A", blocks[1].tableBlockFragment!!.rows.single().cells.single().text)
    }

    @Test
    fun getCollection() {
        val query = GetCollectionQuery("c-1")
        assertEquals("""{"collectionId":"c-1"}""", query.variables())
        val data = query.parse("""{"collection":{"name":"Picks","recommendations":[{"recommendation":{"data":{"__typename":"RecommendationData",
            "title":"Pick","url":null,"summary":null,"kind":{"code":"story"},"prefix":null,"topics":[null],"authors":[],
            "sources":[{"source":{"id":"so1","name":"Wire","image":{"url":null}}}],"image":null,
            "content":{"__typename":"ExternalContent","externalStoryId":"ext-1"}}}}]}}""")
        val item = data.collection!!.recommendations.single().recommendation.data!!.collectionItemFragment
        assertEquals("Pick", item.title)
        assertEquals(listOf(null), item.topics)
        assertEquals("ext-1", item.content!!.collectionItemExternalStoryFragment!!.externalStoryId)
        assertNull(item.content!!.collectionItemStoryFragment)
    }

    @Test
    fun getSection() {
        val query = GetSectionQuery("node-1", "home")
        assertEquals("""{"nodeId":"node-1","sectionCodename":"home"}""", query.variables())
        val data = query.parse("""{"section":{"title":"Home","items":{"edges":[{"node":$sectionItem}]}}}""")
        val item = data.section!!.items!!.edges.single().node.sectionItemFragment
        assertEquals("Item", item.title)
        assertEquals("Teaser", item.teasers.single().text)
        assertEquals("Wire", item.image!!.image!!.sources!!.single().source.name)
    }

    @Test
    fun getSectionPage() {
        val query = GetSectionPageQuery("node-1", "home", null, 10)
        assertEquals("""{"nodeId":"node-1","sectionCodename":"home","pageCursor":null,"resultsPerPage":10}""", query.variables())
        val data = query.parse("""{"section":{"title":"Home","items":{"edges":[{"cursor":"c1","node":$sectionItem}],
            "pageInfo":{"endCursor":"c1","hasNextPage":true}}}}""")
        val items = data.section!!.items!!
        assertEquals("c1", items.edges.single().cursor)
        assertEquals("Politics", items.edges.single().node.sectionItemFragment.topics.single().name)
        assertEquals(true, items.pageInfo!!.hasNextPage)
    }

    @Test
    fun getSectionFromGroup() {
        val query = GetSectionFromGroupQuery("node-1", "group", "home")
        assertEquals("""{"nodeId":"node-1","sectionGroupCodename":"group","sectionCodename":"home"}""", query.variables())
        val data = query.parse("""{"sectionGroup":{"sections":[{"title":"Home","items":{"edges":[{"node":$sectionItem}]}}]}}""")
        assertEquals("Ann", data.sectionGroup!!.sections.single().items!!.edges.single().node.sectionItemFragment.authors.single().name)
    }

    @Test
    fun getSectionsGroup() {
        val query = GetSectionsGroupQuery("node-1", "group")
        assertEquals("""{"nodeId":"node-1","sectionGroupCodename":"group"}""", query.variables())
        val data = query.parse("""{"sectionGroup":{"sections":[{"title":"A","items":null},{"title":"B","items":{"edges":[{"node":$sectionItem}]}}]}}""")
        val sections = data.sectionGroup!!.sections
        assertNull(sections[0].items)
        assertEquals("l1", sections[1].items!!.edges.single().node.sectionItemFragment.license!!.id)
    }

    @Test
    fun getStoriesByIdentifiers() {
        val query = GetStoriesByIdentifiersQuery(2, listOf("s1", "s2"))
        assertEquals("""{"limit":2,"identifiers":["s1","s2"]}""", query.variables())
        val data = query.parse("""{"stories":{"edges":[{"node":$listItem}]}}""")
        val item = data.stories.edges.single().node.listItemFragment
        assertEquals("First", item.title)
        assertEquals("Ann", item.authors.single().author.authorFragment.name)
        assertEquals("CC", item.image!!.image!!.license.note)
    }

    @Test
    fun getStoriesByPhrase() {
        val query = GetStoriesByPhraseQuery("vote", 20, 0, StorySortFieldsEnum.SCORE, listOf("title"))
        assertEquals("""{"phrase":"vote","limit":20,"offset":0,"sortType":"SCORE","booster":["title"]}""", query.variables())
        val data = query.parse("""{"stories":{"edges":[{"node":$listItem}]}}""")
        assertEquals("Politics", data.stories.edges.single().node.listItemFragment.listItemStoryFragment.topics.single().topic.name)
    }

    @Test
    fun getStoriesByTopic() {
        val query = GetStoriesByTopicQuery("tp1", 20, 40, StorySortFieldsEnum.CREATION_TIME)
        assertEquals("""{"topicId":"tp1","limit":20,"offset":40,"sortType":"CREATION_TIME"}""", query.variables())
        val data = query.parse("""{"stories":{"edges":[{"node":$listItem,"cursor":"c9"}]}}""")
        val edge = data.stories.edges.single()
        assertEquals("c9", edge.cursor)
        assertEquals("Wire", edge.node.listItemFragment.listItemStoryFragment.sources.single().source.name)
    }

    @Test
    fun getStory() {
        val query = GetStoryQuery("st1")
        assertEquals("""{"id":"st1"}""", query.variables())
        val data = query.parse("""{"story":${story(""""flags":[{"__typename":"Term","code":"paid","name":"Paid"}],
            "topics":[{"topic":{"__typename":"Topic","id":"tp1","name":"Politics","topicKind":{"code":"tag"},"publicationPoint":null}}],
            "authors":[{"__typename":"StoryAuthorReference","author":$author}],"content":[]""")},"contentSpaceId":"space-1"}""")
        val story = data.story!!.storyFragment
        assertEquals("Paid", story.flags.single().termFragment.name)
        assertEquals("tag", story.topics.single().topic.topicFragment.topicKind.code)
        assertEquals("Ann", story.authors.single().storyAuthorReferenceFragment.author.authorFragment.name)
        assertEquals("Earlier", story.stories.single().story!!.name)
    }

    @Test
    fun getStoryRelatedStories() {
        val query = GetStoryRelatedStoriesQuery(3, StorySimilarInput("st1", Optional.Absent),
            StoryFilterInput(category = Optional.Present(UuidFilterInput(Optional.Present(listOf("cat-1"))))))
        assertEquals("""{"limit":3,"similar":{"id":"st1"},"filter":{"category":{"in":["cat-1"]}}}""", query.variables())
        val data = query.parse("""{"stories":{"edges":[{"node":$listItem}]}}""")
        assertEquals("s1", data.stories.edges.single().node.listItemFragment.id)
    }
}
