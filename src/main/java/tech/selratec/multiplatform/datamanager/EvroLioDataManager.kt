/*
 * EvroLioDataManager is the entry point for reading and caching app content. The factory opens one
 * Realm database, builds the manager around it, and derives a SelritiaConfig from the
 * configuration and the API's app identity. Each public suspend method logs its start and hands
 * off to a data source. Every data source is created lazily from that same Realm, and most also
 * get the API. getContentSite follows redirects by calling itself, and getStoryByUrl picks one of
 * three loading paths from configuration lookups on the URL.
 */
package tech.selratec.multiplatform.datamanager

import app.config.AppConfig
import app.article.BookmarkedStoryId
import app.article.Story
import app.article.StoryIdWithSpace
import app.article.WebStory
import app.bookmark.Bookmark
import app.config2.Configuration
import content.ContentSite
import io.ktor.http.Url
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import app.selritia.SelritiaConfig
import app.logging.LogContext
import app.logging.Logger
import app.schema.schemas
import app.section.Feed
import app.section.SectionItem
import app.store.DatabaseRepositories
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.datamanager.internal.datasource.AppConfigDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.BookmarksDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.ContentSiteDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.IdentifiersDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.ListDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.PhrasesDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.RelatedStoriesDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.StoryDataSource
import tech.selratec.multiplatform.datamanager.internal.datasource.TopicsDataSource

/**
 * The constructor is private, so instances only come from Factory.setup. All collaborators are
 * fixed for the manager's lifetime.
 */
class EvroLioDataManager private constructor(
    private val api: EvroLioAPI,
    private val configuration: Configuration,
    private val realm: Realm,
    private val databaseManager: DatabaseRepositories,
    private val selritiaConfig: SelritiaConfig
) {
    companion object Factory {
        /**
         * Each call opens a new Realm, so callers should hold on to the returned manager rather
         * than call setup again. A null databasePath keeps Realm's default directory.
         */
        internal fun setup(
            api: EvroLioAPI,
            configuration: Configuration,
            databasePath: String?
        ): EvroLioDataManager {
            // The schema set from app.schema defines which model classes this Realm can store.
            // Opening the database runs against this set.
            val config = RealmConfiguration.Builder(
                schema = schemas


            ).apply {
                name("EvroLioDataManager")
                // If the stored schema no longer matches, the existing file is deleted and
                // recreated instead of migrated. All cached content and bookmarks in it are lost
                // in that case.
                this.deleteRealmIfMigrationNeeded()
                if (databasePath != null) {
                    this.directory(databasePath)
                }
            }.build()

            // This single open Realm is shared by the repositories and by every data source built
            // below.
            val realm = Realm.open(config)
            val databaseManager = DatabaseRepositories(realm)

            // The logged path reflects both the fixed name and any custom directory, which helps
            // locate the database file on a device.
            Logger.info(
                "Realm path: ${config.path}",
                context = LogContext("EvroLioDataManager.kt", "setup", 64)
            )


            // The base URL comes from the configuration, and the app name, version and platform
            // label come from the API. Only the story, content site and bookmarks data sources
            // receive this config.
            val selritiaConfig = SelritiaConfig(
                configuration.selritiaBaseUrl,
                api.appName,
                api.appVersion,
                api.platform.label
            )

            return EvroLioDataManager(api, configuration, realm, databaseManager, selritiaConfig)
        }
    }

    ///////////////////////////
    //
    // DATA SOURCES
    //
    ///////////////////////////

    private val storyDataSource: StoryDataSource by lazy { newStoryDataSource() }
    /**
     * Kotlin's lazy defaults to synchronized initialization, so each data source is built once, on
     * first use from any coroutine. Sources that are never used are never created.
     */
    private val appConfigDataSource: AppConfigDataSource by lazy { newAppConfigDataSource() }
    private val listDataSource: ListDataSource by lazy { newListDataSource() }
    private val topicsDataSource: TopicsDataSource by lazy { newTopicsDataSource() }
    private val relatedStoriesDataSource: RelatedStoriesDataSource by lazy { newRelatedStoriesDataSource() }
    private val phrasesDataSource: PhrasesDataSource by lazy { newPhrasesDataSource() }
    private val contentSiteDataSource: ContentSiteDataSource by lazy { newContentSiteDataSource() }
    private val identifiersDataSource: IdentifiersDataSource by lazy { newIdentifiersDataSource() }
    private val bookmarksDataSource: BookmarksDataSource by lazy { newBookmarksDataSource() }

    /**
     * All factories below pass the shared realm. Every one except bookmarks also passes the API.
     */
    private fun newTopicsDataSource() = TopicsDataSource(realm, api)


    private fun newAppConfigDataSource() = AppConfigDataSource(realm, api)


    /**
     * Building the bookmarks source reads storyDataSource, which forces its lazy creation.
     * Bookmarks and direct story lookups therefore share one StoryDataSource instance.
     */
    private fun newBookmarksDataSource() = BookmarksDataSource(realm, storyDataSource, selritiaConfig)

    private fun newContentSiteDataSource() = ContentSiteDataSource(realm, api, selritiaConfig)

    private fun newIdentifiersDataSource() = IdentifiersDataSource(realm, api)

    private fun newListDataSource() = ListDataSource(realm, api)

    private fun newPhrasesDataSource() = PhrasesDataSource(realm, api)

    private fun newRelatedStoriesDataSource() = RelatedStoriesDataSource(realm, api)

    private fun newStoryDataSource() = StoryDataSource(realm, api, selritiaConfig)

    ///////////////////////////
    //
    // PUBLIC FUNCTIONS
    //
    ///////////////////////////

    //--------------------------
    //
    // BOOKMARKS
    //
    //--------------------------

    suspend fun deleteBookmarks(
        storyIdsWithSpace: List<StoryIdWithSpace>
    ) = bookmarksDataSource.deleteBookmarks(storyIdsWithSpace)

    /**
     * This overload takes no identifiers, and BookmarksDataSource alone decides what it removes.
     */
    suspend fun deleteBookmarks() = bookmarksDataSource.deleteBookmarks()

    /**
     * The flag is passed through unchanged. It lets BookmarksDataSource decide whether to call the
     * API for stories missing from the database.
     */
    suspend fun addBookmarks(
        bookmarkedStoryIds: List<BookmarkedStoryId>,
        fetchStoriesFromApiIfNotPresentInDb: Boolean
    ) = bookmarksDataSource.addBookmarks(bookmarkedStoryIds, fetchStoriesFromApiIfNotPresentInDb)

    /**
     * With force left false, the data source is free to answer from what it already has.
     */
    suspend fun getAppConfig(force: Boolean = false): DataResult<AppConfig> {
        Logger.info(
            "Starting getAppConfig, forced: $force",
            context = LogContext("EvroLioDataManager.kt", "getAppConfig", 158)
        )
        return appConfigDataSource.getAppConfig(force)
    }

    /**
     * Null limit or offset values are forwarded as is, and the data source interprets them.
     */
    suspend fun getBookmarks(
        limit: Int?,
        offset: Int?
    ): DataResult<List<Bookmark>> = bookmarksDataSource.getBookmarks(limit, offset)

    /**
     * The id is used only for the story error check at this level.
     */
    suspend fun getContentSite(
        url: String,
        id: String? = null,
        force: Boolean = false
    ): DataResult<ContentSite> {
        Logger.info(
            "Starting getContentSite for url: $url, id: $id",
            context = LogContext("EvroLioDataManager.kt", "getContentSite", 251)
        )

        // The first fetch uses the caller's URL and force flag.
        var result = contentSiteDataSource.getContentSite(url, force)
        // The data source inspects the fetched result against the requested URL and returns a
        // target URL only when a redirect applies.
        val redirectUrl = contentSiteDataSource.checkForRedirect(result, url)
        return if (redirectUrl != null) {
            // This recursive call keeps force but drops id, so the error check on the redirected
            // result runs with a null id. For example, if A redirects to B, B is fetched and
            // checked with id null. Each further redirect adds another call.
            getContentSite(redirectUrl, force = force)
            ?: contentSiteDataSource.checkForStoryError(result, id, url)
        } else {
            contentSiteDataSource.checkForStoryError(result, id, url)
        }
    }

    /**
     * The app config is always fetched first, because the list data source needs it to build the
     * feed.
     */
    suspend fun getSectionsList(
        widgetContentCodename: String,
        force: Boolean = false,
        pageCursor: String? = null,
        resultsPerPage: Int? = null,
        skipDatabaseSave: Boolean = false
    ): DataResult<Feed> {
        Logger.info(
            "Starting getSectionsList for: $widgetContentCodename",
            context = LogContext("EvroLioDataManager.kt", "getSectionsList", 169)
        )

        // The app config is only refreshed when loading the first page
        val forceFetchFromAPIAppConfig =
            pageCursor.isNullOrEmpty() && force

        // For example, force=true with pageCursor="abc" reads the config with force=false, while
        // force=true with a null or "" cursor forces it. The DataResult is passed on without being
        // unwrapped, so ListDataSource decides how a config failure affects the list.
        val appConfig = appConfigDataSource.getAppConfig(forceFetchFromAPIAppConfig)

        return listDataSource.getList(
            widgetContentCodename = widgetContentCodename,
            appConfigResult = appConfig,
            force = force,
            pageCursor = pageCursor,
            resultsPerPage = resultsPerPage,
            skipDatabaseSave = skipDatabaseSave
        )
    }

    /**
     * Forwards the identifiers and force flag unchanged, with no logging.
     */
    suspend fun getStoriesByIdentifiers(
        identifiers: List<StoryIdWithSpace>,
        force: Boolean
    ): DataResult<List<SectionItem>> = identifiersDataSource.getStoriesByIdentifiers(identifiers, force)

    suspend fun getStoriesByPhrase(
        phrase: String,
        page: Int,
        resultsPerPage: Int,
        sortType: SearchSortType,
        force: Boolean
    ): DataResult<List<SectionItem>> {
        Logger.info(
            "Starting getStoriesByPhrase for: $phrase",
            context = LogContext("EvroLioDataManager.kt", "getStoriesByPhrase", 241)
        )

        // All paging and sort arguments are forwarded without checks, so range rules for page and
        // resultsPerPage belong to PhrasesDataSource.
        return phrasesDataSource.getStoriesByPhrase(
            phrase = phrase,
            page = page,
            resultsPerPage = resultsPerPage,
            sortType = sortType,
            force = force
        )
    }

    suspend fun getStoriesByTopic(
        topicId: String,
        topicUrl: String,
        page: Int,
        resultsPerPage: Int,
        force: Boolean
    ): DataResult<List<SectionItem>> {
        Logger.info(
            "Starting getStoriesByTopic for topicId: $topicId, topicUrl: $topicUrl",
            context = LogContext("EvroLioDataManager.kt", "getStoriesByTopic", 207)
        )

        // The topic is identified by both its id and its URL, and both go to TopicsDataSource.
        return topicsDataSource.getStoriesByTopic(
            topicId,
            topicUrl,
            page,
            resultsPerPage,
            force
        )
    }

    suspend fun getStoryById(
        websiteSpaceUUID: String,
        id: String,
        force: Boolean
    ): DataResult<Story> {
        Logger.info(
            "Starting getStoryById: $id, websiteSpace: $websiteSpaceUUID",
            context = LogContext("EvroLioDataManager.kt", "getStoryById", 101)
        )

        // The website space UUID is passed as websiteSpaceId. Caching and force handling happen
        // inside StoryDataSource.
        return storyDataSource.getStory(
            websiteSpaceId = websiteSpaceUUID,
            id = id,
            force = force
        )
    }

    suspend fun getStoryByUrl(
        id: String,
        url: String,
        force: Boolean
    ): DataResult<ContentSite> {
        Logger.info(
            "Starting getStoryByUrl: $url, id: $id",
            context = LogContext("EvroLioDataManager.kt", "getStoryByUrl", 111)
        )

        // Path one: when the configuration maps the URL to a publication with both parts present,
        // the URL is loaded as a content site, including redirect handling.
        val publicationSpace = configuration.getPublicationId(url)
        if (publicationSpace?.first != null && publicationSpace.second != null) {
            return getContentSite(
                url = url,
                id = id,
                force = force,
            )
        } else {
            // Path two: if no website space matches either, the URL is wrapped as a WebStory. Its
            // original and redirect URL are the same, and no network or database call is made.
            val websiteSpace = configuration.getWebsitesSpaceByContentUrl(url)
            return if (websiteSpace == null) {
                return Success(WebStory(id = id, originalUrl = Url(url), redirectUrl = Url(url)))
            } else {
                // Path three: with a matching website space, the story is looked up by id within
                // that space.
                val result = getStoryById(
                    websiteSpace,
                    id,
                    force
                )

                // A null native story from the result turns the whole call into a Failure naming
                // the id.
                val nativeStory = storyDataSource.getNativeStoryFromResult(result)
                return if (nativeStory != null) {
                    val externalUrl = nativeStory.externalUrl
                    // A native story that points to an external URL is loaded as a content site
                    // from that URL. Without one, the story result is returned directly.
                    if (externalUrl != null) {
                        getContentSite(
                            url = externalUrl.toString(),
                            id = id,
                            force = force,
                        ) ?: Failure(Error("Native story for uuid: '$id' was not found!"), null)
                    } else {
                        result
                    }
                } else {
                    Failure(Error("Native story for uuid: '$id' was not found!"), null)
                }
            }
        }
    }

    suspend fun getStoryRelatedStories(
        storyId: String,
        storyUrl: String,
        storyPrimaryCategory: String,
        resultsLimit: Int,
        tuneParamsJSON: String?,
        maxAgeInDays: Int,
        force: Boolean
    ): DataResult<List<SectionItem>> {
        Logger.info(
            "Starting getStoryRelatedStories for: $storyId, storyUrl: $storyUrl",
            context = LogContext("EvroLioDataManager.kt", "getStoryRelatedStories", 221)
        )

        // Every argument, including a null tuneParamsJSON, goes to RelatedStoriesDataSource
        // unchanged, so limits such as resultsLimit and maxAgeInDays are applied there.
        return relatedStoriesDataSource.getStoryRelatedStories(
            storyId = storyId,
            storyUrl = storyUrl,
            storyPrimaryCategory = storyPrimaryCategory,
            resultsLimit = resultsLimit,
            tuneParamsJSON = tuneParamsJSON,
            maxAgeInDays = maxAgeInDays,
            force = force
        )
    }
}
