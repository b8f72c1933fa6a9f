package pl.lordator.android.lib.apptemplate.internal.analytics

import android.app.Application

import com.evrolio.logger.RingLogger
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.reportContentPageView
import com.evrolio.tracking.reportEffectivePageView
import com.evrolio.tracking.reportPageView
import com.evrolio.tracking.updateApplicationAdvertisementArea
import com.evrolio.tracking.data.ContentMetadata
import com.evrolio.tracking.data.ContentPageViewSource
import com.evrolio.tracking.delegate.EvroLioTrackingKeepAliveDataSource

import java.net.MalformedURLException
import java.net.URL

import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event

/**
 * Tracker manager for all Ring Publishing specific operations.
 * Provides a final implementation of analytics tracking for Ring Publishing Tracking Services.
 */
internal class RingTracker(
    val configuration: RingTrackerConfiguration
) : Tracker() {

    private lateinit var analyticsConfiguration: AnalyticsConfiguration
    private var initialized = false
    private var structurePathList: List<String> = emptyList()
    private var ignoreEventFromBackground = false
    private var articleStructurePathList = emptyList<String>()

    companion object {

        const val PARTIALLY_RELOADED = "PARTIALLY_RELOADED"

        const val EVENT_PDF_LIST_LOADED = "PDF_LIST_LOADED"

        const val EVENT_PDF_EDITION_OPEN = "PDF_EDITION_OPEN"

        const val SOURCE_SYSTEM_NAME = "ring_content_space"

        const val SSO_SYSTEM_NAME = "O!Konto"
    }

    /**
     * Set analytics configuration (if enabled) and initializes required parameters.
     * @param application instance
     * @param analyticsConfiguration configuration for analytics tracking library
     */
    override fun initialize(application: Application, analyticsConfiguration: AnalyticsConfiguration) {
        super.initialize(application, analyticsConfiguration)

        this.analyticsConfiguration = analyticsConfiguration

        EvroLioTracking.run {
            // Debug mode is applied even when tracking stays uninitialized.
            setDebugMode(analyticsConfiguration.debug())

            // Without analytics enabled and a non-empty tenant id and API key, the library is not
            // initialized and trackEvent reports nothing.
            if (analyticsEnabled && configuration.trackingConfiguration.tenantId.isNotEmpty() &&
                configuration.trackingConfiguration.apiKey.isNotEmpty()
            ) {
                initialize(application, configuration.trackingConfiguration, null)
                addLogListener(RingLogListener())

                initialized = true
            }
        }
    }

    /**
     * Track single event in terms of tracking library.
     * @param event for reporting by library
     */
    override fun trackEvent(event: Event) {
        // Events before a successful initialization are dropped, not queued.
        if (analyticsEnabled && initialized) {
            RingLogger.info("RingTracker trackEvent: $event")
            // Set by APPLICATION_GOT_FOCUS and cleared by whatever event comes next. Only a
            // LIST_LOADED arriving first after regaining focus is dropped, so the list already
            // shown is not reported again.
            if (ignoreEventFromBackground) {
                ignoreEventFromBackground = false
                if (event.name == "LIST_LOADED") {
                    return
                }
            }
            when (event.name) {
                "DETAIL_LOADED", "DETAIL_LOADED_WITH_PAID_CONTENT" -> {
                    reportArticleContentPageView(event)
                }

                "PDF_EDITION_OPEN", "LIST_LOADED", "PDF_LIST_LOADED",
                "SEARCH_RESULTS_FOUND", "TAG_LIST_LOADED",
                "TAG_LIST_PARTIALLY_RELOADED", "SEARCH_RESULTS_FOUND_PARTIALLY_RELOADED" -> {
                    // Partial reloads go through the same path, flagged by isPartiallyReloaded.
                    reportListPageView(event)
                }

                "EFFECTIVE_PAGE_VIEW" -> {
                    reportEffectivePageView(event)
                }

                "FACEBOOK_COMMENTS" -> {
                    reportForumPageView(event)
                }
            }
        }
    }

    /**
     * Set focus on application from background or notify that application got it.
     * @param lifecycleEvent with lifecycle event type
     */
    override fun trackApplicationLifecycle(lifecycleEvent: Event) {
        RingLogger.info("RingTracker lifecycleEvent: $lifecycleEvent")
        when (lifecycleEvent.name) {
            "APPLICATION_GOT_FOCUS" -> {
                // Arms the one-time skip of the next list event.
                ignoreEventFromBackground = true
            }

            "APPLICATION_LAUNCHED", "APPLICATION_LOST_FOCUS" -> {
                // A fresh launch or loss of focus must not suppress the next list report.
                ignoreEventFromBackground = false
            }
        }
    }

    /**
     * Report article content page view.
     * @param event with required metadata and data source.
     */
    private fun reportArticleContentPageView(event: Event) {
        // Articles forced into a web view are not reported as content page views.
        if (event.parameters["FORCED_WEBVIEW"] as? Boolean == true) {
            return
        }

        val articleAdsArea = getArticleAdsArea(event)
        EvroLioTracking.updateApplicationAdvertisementArea(articleAdsArea)

        val isSelriTia = isPartiallyReloaded(event)

        val detailUuid = event.parameters["DETAIL_UUID"] as? String ?: ""
        val categoryName = event.parameters["CONTENT_SPACE_ID"] as? String ?: ""
        // Depending on configuration, the publication id is either the PUBLICATION_ID parameter or
        // the detail UUID. Either one falls back to "" when missing.
        val id = when (analyticsConfiguration.shouldUseUrlBasedPublicationId()) {
            true -> event.parameters["PUBLICATION_ID"] as? String ?: ""
            false -> detailUuid
        }
        val contentUrl = readPublicationUrl(event)
        val isSubscriptionPage = event.parameters["IS_PAID"] as? Boolean ?: false

        val contentMetadata = ContentMetadata(
            id = id,
            url = contentUrl,
            sourceSystemName = SOURCE_SYSTEM_NAME,
            isSubscribable = isSubscriptionPage,
            detailUUID = detailUuid,
            category = categoryName
        )
        // A missing or mistyped source becomes DEFAULT.
        val sourceType = event.parameters["CONTENT_PAGE_VIEW_SOURCE"] as? ContentPageViewSource
        val contentPageViewSource = sourceType ?: ContentPageViewSource.DEFAULT

        // Kept so that a later FACEBOOK_COMMENTS forum view builds its path on top of the last
        // article's path.
        articleStructurePathList = createArticleStructurePath(contentPageViewSource)
        // Hard cast: a missing DATA_SOURCE_DELEGATE, or one of another type, throws here, after
        // the ads area has already been updated.
        val dataSource = event.parameters["DATA_SOURCE_DELEGATE"] as EvroLioTrackingKeepAliveDataSource
        EvroLioTracking.reportContentPageView(
            contentMetadata,
            contentPageViewSource,
            articleStructurePathList,
            isSelriTia,
            dataSource
        )
    }

    /**
     * Create article structure path depends on source of article.
     * @param contentPageViewSource source of article
     * @return corresponding structure path
     */
    private fun createArticleStructurePath(contentPageViewSource: ContentPageViewSource) = when (contentPageViewSource) {
        ContentPageViewSource.PUSH_NOTIFICATION -> listOf("push")
        ContentPageViewSource.SOCIAL_MEDIA -> listOf("social")
        else -> structurePathList
    }

    /**
     * Report effective page view of an article with its metadata and the action that triggered it.
     * @param event with required metadata and action sources.
     */
    private fun reportEffectivePageView(event: Event) {
        val detailUuid = event.parameters["DETAIL_UUID"] as? String ?: ""
        val categoryName = event.parameters["CONTENT_SPACE_ID"] as? String ?: ""
        val id = when (analyticsConfiguration.shouldUseUrlBasedPublicationId()) {
            true -> event.parameters["PUBLICATION_ID"] as? String ?: ""
            false -> detailUuid
        }
        val contentUrl = readPublicationUrl(event)
        val isSubscriptionPage = event.parameters["IS_PAID"] as? Boolean ?: false

        val contentMetadata = ContentMetadata(
            id = id,
            url = contentUrl,
            sourceSystemName = SOURCE_SYSTEM_NAME,
            isSubscribable = isSubscriptionPage,
            detailUUID = detailUuid,
            category = categoryName
        )

        // Missing component or trigger sources are sent as empty strings.
        val actionType = event.parameters["EffectivePageViewComponentSource"] as? String ?: ""
        val actionValue = event.parameters["effectivePageViewTriggerSource"] as? String ?: ""

        EvroLioTracking.reportEffectivePageView(contentMetadata, actionType, actionValue)
    }

    /**
     * Report view of forum page depends of single article in the list.
     * @param event with required metadata and data sources.
     */
    private fun reportForumPageView(event: Event) {
        val structurePath = getStructurePath(event)

        // Forum path is the last article path plus this event's path, e.g. ["push"] + ["forum"]
        // gives ["push", "forum"].
        EvroLioTracking.reportPageView(
            articleStructurePathList + structurePath,
            false
        )
    }

    /**
     * Report view of list or single view or article.
     * Information about that action is stored during previous operations.
     */
    private fun reportListPageView(event: Event) {
        val listAdsArea = getListAdsArea(event)
        EvroLioTracking.updateApplicationAdvertisementArea(listAdsArea)

        val isListUpdated = isPartiallyReloaded(event)
        // Overwritten even when empty, so later articles with a default source inherit an empty
        // path.
        structurePathList = getStructurePath(event)

        // An empty path is stored but never reported as a page view.
        if (structurePathList.isNotEmpty()) {
            EvroLioTracking.reportPageView(structurePathList, isListUpdated)
        }
    }

    private fun getArticleAdsArea(event: Event): String = buildAdsAreaPath(event, "ARTICLE_AREA")

    private fun getListAdsArea(event: Event): String = buildAdsAreaPath(event, "ADS_AREA")

    /**
     * as? checks only the List type, not the element types.
     */
    private fun getStructurePath(event: Event): List<String> =
        event.parameters["STRUCTURE_PATH"] as? List<String> ?: emptyList()

    /**
     * Build ads area path from the event parameter under the given key (lowercased and trimmed),
     * falling back to the default advertisement area of the tracking configuration.
     * @param event with parameters of the reported view.
     * @param paramKey key of the parameter holding the ads area.
     */
    private fun buildAdsAreaPath(event: Event, paramKey: String): String {
        // Null only when the parameter is absent, which falls back to the configured default area.
        // " Sport " becomes "sport"; a blank value gives "" instead of the default.
        val path = event.parameters[paramKey]?.toString()?.lowercase()?.trim()
            ?: configuration.trackingConfiguration.applicationDefaultAdvertisementArea
        return path.ifEmpty {
            ""
        }
    }

    /**
     * Check if that event should report articles view or partial view of article (only single article).
     * @param event with name and offset parameter of the reported view.
     */
    private fun isPartiallyReloaded(event: Event): Boolean =
        event.name.contains(PARTIALLY_RELOADED) ||
                event.parameters["OFFSET"] != null && event.parameters["OFFSET"] != "1"

    // Falls back to a bare "https://" URL when the event has no valid publication URL.
    private fun readPublicationUrl(event: Event): URL {

        var url = URL("https://")

        try {
            val contentUrl = event.parameters["URL"] as? String
            url = URL(contentUrl)
        } catch (e: MalformedURLException) {
        }
        return url
    }


}
