/*
 * Runs the data manager's fetching and caching against a local content server and its own Realm
 * store, reaching into that store to age entries. Each test first fetches with the server up, then
 * stops it and asks again. A stored entry still in date comes back as Success, and a forced or
 * expired one as Failure with the stored data. Anything never stored comes back as Failure with
 * null data. @After stops the server, puts the factory's shared host back and closes the Realm.
 */
package tech.selratec.multiplatform.datamanager

import app.article.ArticleType
import app.article.BookmarkedStoryId
import app.article.StoryExtension
import app.article.Story
import app.article.StoryIdWithSpace
import app.article.WebStory
import app.category.WebCategoryWidget
import app.config.NewsSection
import app.magazine.section.GridSection
import app.magazine.section.MagazineEditorialListSectionWidget
import app.section.Module
import app.section.SectionItem
import contentserver.ContentServer
import entity.CacheRecord
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.datamanager.DataManagerCreator
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

/**
 * The data manager's jobs, with the data manager made as the app makes it (DataManagerCreator, from the
 * API configuration; its database in the app's files directory), against the content API stand-in: what
 * it fetches, what it serves from its Realm store (asked again with the server stopped), and that an entry past its data source's
 * validity is fetched again (with the server stopped: a failure carrying the stored data).
 * Robolectric, as the data manager logs through android.util.Log.
 */
@RunWith(RobolectricTestRunner::class)
class EvroLioDataManagerTest {
    private val host = RingAPIFactory.host
    /**
     * Property initializers run in order, so the host points at this server before the data
     * manager below is created.
     */
    private val server = ContentServer(0).start().also { RingAPIFactory.host = it.url }
    private val websiteSpaceId = server.content.websiteSpaceId
    /**
     * Each list here holds one entry; the picker namespace and the web category URL checked in
     * appConfigIsStoredForAMinute come from these.
     */
    private val dataManager = DataManagerCreator.createEvroLioDataManager(
        RuntimeEnvironment.getApplication(),
        AppTemplateApplicationConfiguration.ApiConfiguration.builder()
            .appName("App").xOnetApp("app").configCacheTimeMillis(600_000L)
            .accessKey("access").secretKey("secret").selritiaBaseUrl("")
            .websiteSpaceId(websiteSpaceId).websiteSpaceConfigurationNodeId(server.content.configNodeId)
            .serviceNamespaceIds(listOf("newsroom")).serviceDomains(listOf("news.example.test")).serviceWebsiteSpaceIds(listOf(websiteSpaceId))
            .publicationIdMapPublicationIds(listOf("101")).publicationIdMapNamespaceIds(listOf("newsroom"))
            .build(),
    )
    /**
     * The store is a private field, read by reflection so tests can age entries in it and close it
     * after each test.
     */
    private val realm = EvroLioDataManager::class.java.getDeclaredField("realm").apply { isAccessible = true }.get(dataManager) as Realm

    /**
     * The number fills the last two digits: story(3) ends in "03" and story(12) in "12", so
     * numbers 0 to 99 keep the id the same length.
     */
    private fun story(number: Int) = "5d3e9b70-0000-4000-8000-0000000000%02d".format(number)
    private fun topic(number: Int) = "e1a0c3f2-0000-4000-8000-0000000000%02d".format(number)
    /**
     * Taking ids as a set ignores order; a Failure with null data gives an empty set, and any
     * other result type fails the cast.
     */
    private fun ids(result: DataResult<List<SectionItem>>) =
        (if (result is Failure) result.data.orEmpty() else (result as Success).data).map { it.id }.toSet()

    /** Dates the stored entries of [type] a second past [validityMs], their data source's cache validity. */
    private fun expire(type: KClass<out RealmObject>, validityMs: Long = 120_000L) = realm.writeBlocking {
        // Runs in one blocking write; with the default validity each entry moves back 121_000 ms.
        // Every type passed must be a CacheRecord, or the cast throws.
        query(type).find().forEach { (it as CacheRecord).updatedAt -= validityMs + 1_000L }
    }

    @After
    fun stop() {
        server.stop()
        RingAPIFactory.host = host
        realm.close()
    }

    @Test
    fun appConfigIsStoredForAMinute() = runBlocking {
        val config = (dataManager.getAppConfig() as Success).data
        assertEquals(listOf("main", "politics"), config.magazines.map { it.magazineCodename })
        val main = config.magazines.first().sections
        assertEquals("0c5a7e91-3d2b-4c8f-a6e4-1b9d7f3c5a10", main.filterIsInstance<MagazineEditorialListSectionWidget>().single().editorialListUuid)
        assertEquals(NewsSection.LifestyleNews, main.filterIsInstance<GridSection>().single { it.sectionId == "culture" }.viewLayout)
        // A picker takes its group and section from "group/section" and its namespace from the configuration's service
        val picker = config.magazines[1].sections.single() as GridSection
        assertEquals(listOf("front", "politics", "newsroom"), listOf(picker.sectionGroupId, picker.sectionId, picker.sectionNamespace))
        assertEquals("https://news.example.test/weather", config.categories.filterIsInstance<WebCategoryWidget>().single().url.toString())
        server.stop()
        assertEquals(Success(config), dataManager.getAppConfig())
        // force skips the stored entry and asks the stopped server, so the answer is a Failure
        // carrying the stored config.
        assertEquals(config, (dataManager.getAppConfig(force = true) as Failure).data)
        expire(AppConfigEntity::class, 60_000L)
        // After ageing by the 60_000 ms given here the entry is out of date, so the stopped server
        // again gives a Failure with stored data; only the magazines are compared.
        assertEquals(config.magazines, (dataManager.getAppConfig() as Failure).data!!.magazines)
    }

    @Test
    fun sectionListsOfAMagazineAndOfACategoryPageByPage() = runBlocking {
        val magazine = (dataManager.getSectionsList("main") as Success).data
        assertEquals(listOf("front", "picks", "world", "business", "culture"), magazine.sections.map { (it as Module.Magazine).codename })
        val config = (dataManager.getAppConfig() as Success).data
        // A forced list fetch also refreshes the app config, seen in its newer updatedAt.
        dataManager.getSectionsList("main", force = true)
        assertTrue((dataManager.getAppConfig() as Success).data.updatedAt > config.updatedAt)
        val first = (dataManager.getSectionsList("Politics", resultsPerPage = 2) as Success).data.sections.single() as Module.Category
        assertEquals(listOf(story(1), story(2)), first.items.map { it.id })
        // each item's kind, which the list answers as its role, is stored with it
        assertEquals(listOf(ArticleType.Article, ArticleType.Listicle), first.items.map { it.kind })
        // The next page, not saved because of skipDatabaseSave, holds only story 9.
        val next = (dataManager.getSectionsList("Politics", pageCursor = first.nextPageCursor, resultsPerPage = 2, skipDatabaseSave = true) as Success).data
        assertEquals(listOf(story(9)), (next.sections.single() as Module.Category).items.map { it.id })
        server.stop()
        // The stored first page still matches, so fetching the next page with skipDatabaseSave
        // left it intact; that next page was never stored, hence its null data below.
        assertEquals(first, (dataManager.getSectionsList("Politics", resultsPerPage = 2) as Success).data.sections.single())
        assertNull((dataManager.getSectionsList("Politics", pageCursor = first.nextPageCursor, resultsPerPage = 2) as Failure).data)
        val stored = (dataManager.getSectionsList("main") as Success).data
        assertEquals(magazine.sections, stored.sections)
        expire(SectionsListEntity::class)
        // Once aged past the default validity the list is out of date, and the stopped server
        // makes it a Failure with the stored sections.
        assertEquals(magazine.sections, (dataManager.getSectionsList("main") as Failure).data!!.sections)
    }

    @Test
    fun storyById() = runBlocking {
        val story = (dataManager.getStoryById(websiteSpaceId, story(12), false) as Success).data
        assertEquals(story(12), story.id)
        val quiz = story.extensions.filterIsInstance<StoryExtension.QuizSection>().single()
        // Each choice carries its points and the quiz its answers' texts, as read from the
        // server's story.
        assertEquals(listOf(1, 0), quiz.questions.single().choices.map { it.points })
        assertEquals(listOf("Film buff", "Newcomer"), quiz.answers!!.map { it.text })
        // An id the server doesn't know gives a Failure with no data.
        assertNull((dataManager.getStoryById(websiteSpaceId, "missing", false) as Failure).data)
        server.stop()
        assertEquals(Success(story), dataManager.getStoryById(websiteSpaceId, story(12), false))
        expire(StoryEntity::class)
        // Ageing rewrote updatedAt, so the failure's story gets the original value back before the
        // whole story is compared.
        assertEquals(story, (dataManager.getStoryById(websiteSpaceId, story(12), false) as Failure).data!!.copy(updatedAt = story.updatedAt))
    }

    @Test
    fun storyByUrlIsStoredUnderItsUrl() = runBlocking {
        val url = "https://news.example.test/culture/harvest-fair-pictures/p08k7x,101"
        val story = (dataManager.getStoryByUrl(story(8), url, false) as Success).data as Story
        assertEquals(story(8), story.id)
        // A second call for the same URL gives an equal story.
        assertEquals(Success(story), dataManager.getStoryByUrl(story(8), url, false))
        expire(StoryEntity::class)
        // With the server still up, an aged entry is fetched again and stored with a newer
        // updatedAt.
        assertTrue(((dataManager.getStoryByUrl(story(8), url, false) as Success).data as Story).updatedAt > story.updatedAt)
        server.stop()
        // A URL on another domain gives a WebStory holding that URL even with the server stopped,
        // so it needs no fetch.
        val elsewhere = (dataManager.getStoryByUrl("x", "https://other.example.test/page", false) as Success).data as WebStory
        assertEquals("https://other.example.test/page", elsewhere.originalUrl.toString())
    }

    @Test
    fun phraseSearchStoresItsFirstPage() = runBlocking {
        val first = dataManager.getStoriesByPhrase("Storm", 0, 10, SearchSortType.SCORE, false)
        // Page 0 of 10 results sorted by score holds stories 3 and 10.
        assertEquals(setOf(story(3), story(10)), ids(first))
        server.stop()
        assertEquals(first, dataManager.getStoriesByPhrase("Storm", 0, 10, SearchSortType.SCORE, false))
        // Only the first page is stored: page 1 with the server stopped has no data.
        assertNull((dataManager.getStoriesByPhrase("Storm", 1, 10, SearchSortType.SCORE, false) as Failure).data)
        expire(PhraseSectionItemsEntity::class)
        assertEquals(setOf(story(3), story(10)), ids(dataManager.getStoriesByPhrase("Storm", 0, 10, SearchSortType.SCORE, false) as Failure))
    }

    @Test
    fun topicListStoresItsFirstPage() = runBlocking {
        val url = "https://news.example.test/tags/climate"
        val first = dataManager.getStoriesByTopic(topic(6), url, 0, 10, false)
        // Topic 6 at this URL yields stories 3 and 11; as with phrase search, only page 0 is kept.
        assertEquals(setOf(story(3), story(11)), ids(first))
        server.stop()
        assertEquals(first, dataManager.getStoriesByTopic(topic(6), url, 0, 10, false))
        assertNull((dataManager.getStoriesByTopic(topic(6), url, 1, 10, false) as Failure).data)
        expire(TopicSectionItemsEntity::class)
        assertEquals(setOf(story(3), story(11)), ids(dataManager.getStoriesByTopic(topic(6), url, 0, 10, false) as Failure))
    }

    @Test
    fun relatedStoriesAreStoredByTheirStory() = runBlocking {
        val url = "https://news.example.test/business/green-loans-demand/p11k7x,101"
        val first = dataManager.getStoryRelatedStories(story(11), url, topic(3), 5, null, 30, false)
        assertEquals(setOf(story(5), story(6)), ids(first))
        server.stop()
        // Asked with another topic and 7 in place of 30, the stopped server still yields the
        // stored list, so these arguments don't choose the stored entry.
        assertEquals(first, dataManager.getStoryRelatedStories(story(11), url, topic(7), 5, null, 7, false))
        expire(StoryRelatedStoriesSectionItemsEntity::class)
        assertEquals(setOf(story(5), story(6)), ids(dataManager.getStoryRelatedStories(story(11), url, topic(3), 5, null, 30, false) as Failure))
    }

    @Test
    fun storiesByIdentifiers() = runBlocking {
        // Each identifier pairs a story id with its website space.
        val identifiers = listOf(StoryIdWithSpace(story(2), websiteSpaceId), StoryIdWithSpace(story(7), websiteSpaceId))
        val first = dataManager.getStoriesByIdentifiers(identifiers, false)
        assertEquals(setOf(story(2), story(7)), ids(first))
        server.stop()
        assertEquals(first, dataManager.getStoriesByIdentifiers(identifiers, false))
        expire(IdentifierSectionItemEntity::class)
        assertEquals(setOf(story(2), story(7)), ids(dataManager.getStoriesByIdentifiers(identifiers, false) as Failure))
    }

    @Test
    fun bookmarksKeepTheirStoriesNewestFirst() = runBlocking {
        // Bookmarks carry a time: 2_000 for story 5, 1_000 for story 1 and 500 for story 4, so
        // newest first gives 5, 1, 4. Only the batch added with true comes back with its story and
        // section item.
        dataManager.addBookmarks(listOf(BookmarkedStoryId(story(1), websiteSpaceId, 1_000), BookmarkedStoryId(story(5), websiteSpaceId, 2_000)), true)
        dataManager.addBookmarks(listOf(BookmarkedStoryId(story(4), websiteSpaceId, 500)), false)
        val bookmarks = (dataManager.getBookmarks(null, null) as Success).data
        assertEquals(listOf(story(5), story(1), story(4)), bookmarks.map { it.storyId })
        assertEquals(listOf(story(5), story(1), null), bookmarks.map { it.story?.id })
        assertEquals(listOf(story(5), story(1), null), bookmarks.map { it.sectionItem?.id })
        // With 1 and 1 only the second bookmark in that order, story 1, is returned.
        assertEquals(listOf(story(1)), (dataManager.getBookmarks(1, 1) as Success).data.map { it.storyId })
        server.stop()
        dataManager.deleteBookmarks(listOf(StoryIdWithSpace(story(5), websiteSpaceId)))
        assertEquals(listOf(story(1), story(4)), (dataManager.getBookmarks(null, null) as Success).data.map { it.storyId })
        // Deleting a bookmark leaves its story stored: story 5 is still served with the server
        // stopped.
        assertTrue(dataManager.getStoryById(websiteSpaceId, story(5), false) is Success)
        dataManager.deleteBookmarks()
        assertEquals(emptyList<Any>(), (dataManager.getBookmarks(null, null) as Success).data)
        // After every bookmark is deleted, story 1 is no longer stored, so asking for it gives a
        // Failure with no data.
        assertNull((dataManager.getStoryById(websiteSpaceId, story(1), false) as Failure).data)
    }
}
