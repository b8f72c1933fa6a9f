/*
 * Builds the app's analytics trackers and their settings from AppConfig values keyed by
 * BuildConfigInterface. createTrackers collects a RingTracker and a FirebaseTracker over the main
 * event catalog. It adds a GemiusTracker only when createGemius yields a non-empty host, because
 * listOfNotNull drops that entry otherwise. createGemius and createFacebook package raw reads into
 * the template's config objects, and createGemiusTracker calls createGemius again, so Gemius
 * values are read afresh each time trackers are built. Each read is cast to its expected type, so
 * a key holding another type, or null where a Boolean or non-null String is expected, throws a
 * cast exception when that factory runs.
 */
package pl.lordator.android.appcoral.configuration

import analytics.firebase.EventCatalog
import analytics.firebase.FirebaseTracker
import com.evrolio.tracking.data.EvroLioTrackingConfiguration
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.internal.analytics.gemius.GemiusTracker
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration
import pl.lordator.android.lib.apptemplate.internal.analytics.RingTracker
import pl.lordator.android.lib.apptemplate.internal.analytics.RingTrackerConfiguration

/**
 * Subclasses can override every factory here except createGemiusTracker, which is private, and
 * createRingTracker, which is final.
 */
abstract class AppAnalyticsConfiguration : AppTemplateAnalyticsConfiguration {

    /**
     * Yields null for a null or empty host. With a host set, the audience identifier must also be
     * set, since it is unwrapped with !! and throws when null.
     */
    private fun createGemiusTracker(): GemiusTracker? {
        val gemius = createGemius()
        if (gemius.host.isNullOrEmpty()) {
            return null
        }
        // Legacy mode sends every catalog event to Gemius; otherwise only the list events are
        // supported.
        return GemiusTracker(
            supportedEvents = if (gemius.legacyEvents) EventCatalog.allEvents else EventCatalog.listEvents,
            hitCollectorHost = gemius.host!!,
            scriptIdentifier = gemius.audienceIdentifier!!,
        )
    }

    /**
     * The app id and client token may be null, but the logs flag must be stored as a Boolean.
     */
    override fun createFacebook(): AppTemplateAnalyticsConfiguration.FacebookConfig =
        AppTemplateAnalyticsConfiguration.FacebookConfig(
            AppConfig.read(BuildConfigInterface.FACEBOOK_APP_ID) as String?,
            AppConfig.read(BuildConfigInterface.FACEBOOK_CLIENT_TOKEN) as String?,
            AppConfig.read(BuildConfigInterface.FACEBOOK_ENABLE_LOGS) as Boolean,
        )

    /**
     * Open so a subclass can track a different event set than the main catalog.
     */
    open fun createFirebaseTracker(): FirebaseTracker =
        FirebaseTracker(EventCatalog.mainEvents)

    override fun createGemius(): AppTemplateAnalyticsConfiguration.Gemius {
        val isGemiusEnabled =
            AppConfig.read(BuildConfigInterface.ANALYTICS_ENABLED) as Boolean
        val gemiusIdHost = AppConfig.read(BuildConfigInterface.GEMIUS_HOST) as String?
        val audienceId =
            AppConfig.read(BuildConfigInterface.GEMIUS_AUDIENCE_IDENTIFIER) as String?
        val streamIdIdentifier =
            AppConfig.read(BuildConfigInterface.GEMIUS_STREAM_IDENTIFIER) as String?
        val listScreenGemiusPlayerId =
            AppConfig.read(BuildConfigInterface.GEMIUS_LIST_PLAYER_ID) as String?
        val detailScreenGemiusPlayerId =
            AppConfig.read(BuildConfigInterface.GEMIUS_DETAIL_PLAYER_ID) as String?
        val isGemiusInLegacyMode =
            AppConfig.read(BuildConfigInterface.GEMIUS_LEGACY_EVENTS) as Boolean
        val areCookiesAllowed =
            AppConfig.read(BuildConfigInterface.GEMIUS_ARE_COOKIES_ALLOWED) as Boolean
        val isDebugLoggingEnabled =
            AppConfig.read(BuildConfigInterface.GEMIUS_IS_DEBUG_LOGGING_ENABLED) as Boolean

        // Arguments are positional, so their order must match the Gemius constructor: the stream
        // identifier goes before the audience identifier even though it is read after it.
        return AppTemplateAnalyticsConfiguration.Gemius(
            isGemiusEnabled,
            gemiusIdHost,
            streamIdIdentifier,
            audienceId,
            listScreenGemiusPlayerId,
            detailScreenGemiusPlayerId,
            isGemiusInLegacyMode,
            areCookiesAllowed,
            isDebugLoggingEnabled,
        )
    }

    /**
     * ADVERTISEMENT_SITE feeds both fullSiteType and applicationAdvertisementSite. The structure path cast does
     * not check the element types.
     */
    internal fun createRingTracker(): RingTracker =
        RingTracker(
            configuration = RingTrackerConfiguration(
                trackingConfiguration = EvroLioTrackingConfiguration(
                    tenantId = AppConfig.read(BuildConfigInterface.TRACKING_TENANT_ID) as String?,
                    apiKey = AppConfig.read(BuildConfigInterface.TRACKING_API_KEY) as String?,
                    appRootPath = AppConfig.read(BuildConfigInterface.TRACKING_APP_ROOT_PATH) as String?,
                    defaultStructurePath = AppConfig.read(BuildConfigInterface.TRACKING_DEFAULT_STRUCTURE_PATH) as List<String>?,
                    adsArea = AppConfig.read(BuildConfigInterface.TRACKING_ADS_AREA) as String?,
                    fullSiteType = AppConfig.read(BuildConfigInterface.ADVERTISEMENT_SITE) as String?,
                    shouldReportEffectivePageViewEvent = AppConfig.read(
                        BuildConfigInterface.TRACKING_SHOULD_REPORT_EFFECTIVE_PAGE_VIEW_EVENT
                    ) as Boolean,
                ),
                applicationAdvertisementSite = AppConfig.read(BuildConfigInterface.ADVERTISEMENT_SITE) as String,
            ),
        )

    /**
     * The Gemius entry is left out when no host is configured.
     */
    override fun createTrackers(): List<Tracker> = listOfNotNull(
        createRingTracker(),
        createFirebaseTracker(),
        createGemiusTracker()
    )
}
