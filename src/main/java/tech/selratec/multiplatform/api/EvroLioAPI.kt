/*
 * Exposes the app's content queries as suspend functions that return ApiResponse: app
 * configuration, content by URL, section lists, search by phrase or topic, single stories and
 * related stories. Most methods pick an Apollo client from the shared RingAPIFactory, keyed by a
 * websites space id that is either the configured default or resolved from a content URL, then
 * build a request object and await its call(). Instances come only from the companion's setup,
 * because the constructor is private.
 */
package tech.selratec.multiplatform.api

import app.config2.Configuration
import app.logging.Logger
import app.magazine.AppConfig
import response.ApiResponse
import response.Failure
import app.news.StoryIdWithSpace
import app.section2.ListSectionItem
import app.section2.ListSectionParameters
import app.section2.SectionList
import domainmapping.Entity
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.api.internal.requests.GetAppConfig
import tech.selratec.multiplatform.api.internal.requests.GetContentSite
import tech.selratec.multiplatform.api.internal.requests.GetSectionsList
import tech.selratec.multiplatform.api.internal.requests.GetStoriesByIdentifiers
import tech.selratec.multiplatform.api.internal.requests.GetStoriesByPhrase
import tech.selratec.multiplatform.api.internal.requests.GetStoriesByTopic
import tech.selratec.multiplatform.api.internal.requests.GetStory
import tech.selratec.multiplatform.api.internal.requests.GetStoryByPublicationId
import tech.selratec.multiplatform.api.internal.requests.GetStoryRelatedStories
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory
import app.news.Story

class EvroLioAPI private constructor(
    private val configuration: Configuration,
    val appName: String,
    val appVersion: String,
    val platform: Platform,
    private val userAgentHeader: String
) {
    /**
     * A non-empty alternativeConfigLabel wins; otherwise the label is "App_" plus the platform
     * label, e.g. "App_Android" for ANDROID. It is recomputed on every read.
     */
    val configLabel: String
        get() {
            val defaultLabel = "App_" + platform.label

            val alternativeLabel =
                configuration.alternativeConfigLabel?.takeIf { it.isNotEmpty() }

            return alternativeLabel ?: defaultLabel
        }

    /**
     * Built on the first request rather than in setup; createFactory reads this instance's
     * configuration and userAgentHeader.
     */
    private val ringApiFactory: RingAPIFactory by lazy {
        createFactory(this)
    }

    /**
     * A null or empty argument falls back to the configLabel property, e.g. "" on iOS with no
     * alternative label gives "App_iOS". The client always uses the default websitesSpaceId.
     */
    suspend fun getAppConfiguration(configLabel: String?): ApiResponse<AppConfig?> {
        return GetAppConfig(
            apolloClient = ringApiFactory.getApolloClient(configuration.websitesSpaceId),
            id = configuration.configurationNodeId,
            namespace = configuration.configurationNamespaceId,
            appVersion = appVersion,
            platform = platform,
            configLabel = configLabel?.takeIf { it.isNotEmpty() } ?: this.configLabel,
            additionalConfigCodeNames = configuration.additionalConfigCodeNames
        ).call()
    }

    suspend fun getContentSite(url: String): ApiResponse<Entity?> {
        // When the URL maps to no space, a Failure is returned before any client or request is
        // created.
        val websitesSpaceId = configuration.getWebsitesSpaceByContentUrl(url)
            ?: return Failure(Error("Can't find websiteSpaceId for $url"))

        val apolloClient = ringApiFactory.getApolloClient(websitesSpaceId)

        // prefer a lookup by publication id when the URL carries one
        val publicationId = configuration.getPublicationId(url)
        // Only the first component of the pair is checked. When it is null, the full URL goes to
        // GetContentSite instead.
        val publicationIdValue = publicationId?.first
        if (publicationIdValue != null) {
            return GetStoryByPublicationId(configuration, apolloClient, publicationIdValue).call()
        }

        return GetContentSite(configuration, apolloClient, url).call()
    }

    suspend fun getList(
        sections: List<ListSectionParameters>,
        pageCursor: String?,
        resultsPerPage: Int?
    ): ApiResponse<SectionList> {
        // Receives the whole factory rather than one client, so client selection is left to the
        // request. A null pageCursor or resultsPerPage is forwarded unchanged.
        return GetSectionsList(
            apiFactory = ringApiFactory,
            configuration = configuration,
            sections = sections,
            pageCursor = pageCursor,
            resultsPerPage = resultsPerPage
        ).call()
    }

    suspend fun getStoriesByIdentifiers(
        identifiers: List<StoryIdWithSpace>
    ): ApiResponse<List<ListSectionItem>> {
        // Like getList, this passes the factory instead of a single client.
        return GetStoriesByIdentifiers(configuration, ringApiFactory, identifiers).call()
    }

    suspend fun getStoriesByPhrase(
        phrase: String,
        page: Int,
        resultsPerPage: Int,
        sortType: SearchSortType,
    ): ApiResponse<List<ListSectionItem>> {
        // Search always runs against the default websitesSpaceId, whatever the phrase.
        val apolloClient = ringApiFactory.getApolloClient(configuration.websitesSpaceId)
        return GetStoriesByPhrase(
            configuration = configuration,
            apolloClient = apolloClient,
            phrase = phrase,
            page = page,
            sortType = sortType,
            resultsPerPage = resultsPerPage,
        ).call()
    }

    suspend fun getStoriesByTopic(
        topicUUID: String,
        topicUrl: String,
        page: Int,
        resultsPerPage: Int,
    ): ApiResponse<List<ListSectionItem>> {
        // topicUrl only selects the space; the query itself is keyed by topicUUID.
        val websitesSpaceId = configuration.getWebsitesSpaceByContentUrl(topicUrl)
            ?: return Failure(Error("Can't find websiteSpaceId for $topicUrl"))

        val apolloClient = ringApiFactory.getApolloClient(websitesSpaceId)

        return GetStoriesByTopic(
            configuration = configuration,
            apolloClient = apolloClient,
            topicId = topicUUID,
            page = page,
            resultsPerPage = resultsPerPage,
        ).call()
    }

    /**
     * The caller supplies the space id directly, so there is no URL lookup and no early Failure
     * here.
     */
    suspend fun getStory(websiteSpaceId: String, id: String): ApiResponse<Story?> =
        GetStory(
            configuration = configuration,
            apolloClient = ringApiFactory.getApolloClient(websiteSpaceId),
            id = id,
        ).call()

    suspend fun getStoryRelatedStories(
        storyId: String,
        storyUrl: String,
        storyPrimaryCategory: String,
        resultsLimit: Int,
        tuneParamsJSON: String?,
        maxAgeInDays: Int,
    ): ApiResponse<List<ListSectionItem>> {
        // storyUrl is used only to resolve the space and is not passed on to the request.
        val websitesSpaceId = configuration.getWebsitesSpaceByContentUrl(storyUrl)
            ?: return Failure(Error("Can't find websiteSpaceId for $storyUrl"))

        val apolloClient = ringApiFactory.getApolloClient(websitesSpaceId)

        return GetStoryRelatedStories(
            configuration = configuration,
            apolloClient = apolloClient,
            storyId = storyId,
            storyPrimaryCategory = storyPrimaryCategory,
            resultsLimit = resultsLimit,
            tuneParamsJSON = tuneParamsJSON,
            maxAgeInDays = maxAgeInDays,
        ).call()
    }

    companion object{
        /**
         * Logs the whole configuration at debug level, then constructs the instance; no factory or
         * client exists until a request method first runs.
         */
        internal fun setup(
            configuration: Configuration,
            appName: String,
            appVersion: String,
            platform: Platform,
            userAgentHeader: String
        ): EvroLioAPI {
            Logger.debug("Initializing EvroLioAPI with configuration: $configuration")
            return EvroLioAPI(configuration, appName, appVersion, platform, userAgentHeader)
        }

        /**
         * Lives in the companion but can read the instance's private fields because it belongs to
         * the same class.
         */
        private fun createFactory(api: EvroLioAPI): RingAPIFactory {
            return RingAPIFactory(api.configuration, api.userAgentHeader)
        }
    }
}
