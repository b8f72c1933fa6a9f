/*
 * Sends the app's analytics events and paywall experience results to a Tealium instance.
 * initializeInApplication must run before the two tracking methods. It sets the lateinit tealium
 * and homeScreenCategoryCodename fields that they read, so tracking first while analyticsEnabled
 * is true would throw. trackEvent sends list and detail loads to screen reports, then passes the
 * event through toTealiumEvent. That method can reshape the event or drop it. Both entry points
 * return early when analyticsEnabled is false.
 */
package app.analytics

import android.app.Application
import app.resources2.DefaultValues
import com.evrolio.logger.RingLogger
import com.evrolio.tracking.data.ContentMetadata
import com.tealium.core.Collectors
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import io.piano.android.composer.model.SplitTest
import com.tealium.collectdispatcher.Collect
import com.tealium.collectdispatcher.overrideCollectProfile
import com.tealium.core.collection.App
import com.tealium.core.collection.Connectivity
import com.tealium.core.collection.Device
import com.tealium.core.collection.Time
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.analytics.onet.internal.SupportedEvents
import pl.lordator.android.lib.paywall.PaywallDelegate
import com.tealium.dispatcher.TealiumEvent
import com.tealium.lifecycle.Lifecycle

class TealiumTracker : Tracker(), PaywallDelegate {

    /**
     * Assigned only in initializeInApplication, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tealium: Tealium
    /**
     * Compared with the CATEGORY_ID of LIST_LOADED events to separate the home screen from other
     * category lists.
     */
    private lateinit var homeScreenCategoryCodename: String

    /**
     * Both maps come from the same TEALIUM_EVENTS array, one as supported events and one as
     * ignored ones.
     */
    override fun getSupportedEvents(): Map<String, List<String>> = SupportedEvents.createEventsMap(TEALIUM_EVENTS)
    override fun getIgnoredEvents(): Map<String, List<String>> = SupportedEvents.createIgnoredEventsMap(TEALIUM_EVENTS)

    private fun toTealiumEvent(event: Event): TealiumEvent? {
        return when {
            // The save-icon check comes first, so a save or remove event is reshaped into a page
            // event even if it is also flagged notAllowedForTealium. Flagged events return null
            // and are never tracked, and all others keep their name and parameters unchanged.
            with(OnetEventTracker) { event.isArticleSaveIcon || event.isArticleSaveIconRemove } -> toPageEvent(event)
            with(OnetEventTracker) { event.notAllowedForTealium } -> null
            else -> TealiumEvent(event.name, event.parameters)
        }
    }

    // Moves "page_name" to "event_page_name" and copies the title into the client specific data.
    private fun toPageEvent(event: Event): TealiumEvent {
        // The cast returns the same map object, so the edits below also change the original
        // event's parameters. If CLIENT_SPECIFIC_DATA is missing or not a map, eventParams is
        // null, every edit is skipped and the TealiumEvent gets null data.
        val eventParams = event.parameters["CLIENT_SPECIFIC_DATA"] as? MutableMap<String, String>
        // For example, {page_name: "Saved"} becomes {event_page_name: "Saved"}, while an existing
        // non-empty event_page_name is left as it is. If page_name is also absent, event_page_name
        // is set to "".
        if (eventParams?.get("event_page_name").isNullOrEmpty()) {
            val pageName = eventParams?.get("page_name") ?: ""
            eventParams?.remove("page_name")
            eventParams?.put("event_page_name", pageName)
        }
        // Only a String title is copied, and a title of any other type is ignored.
        event.parameters["title"]?.let { title ->
            (title as? String)?.let {
                eventParams?.put("title", it)
            }
        }
        return TealiumEvent(event.name, eventParams)
    }

    fun initializeInApplication(application: Application) {
        // analyticsEnabled is read here, so any check made before this call sees the base class's
        // initial value.
        analyticsEnabled = AppConfig.read<Boolean>(BuildConfigInterface.ANALYTICS_ENABLED)
        val tealiumProfile: String = AppConfig.read<String>(BuildConfigInterface.TEALIUM_TRACKING_PROFILE)
        val tealiumAccount: String = AppConfig.read<String>(BuildConfigInterface.TEALIUM_TRACKING_ACCOUNT)
        val dataSource: String = AppConfig.read<String>(BuildConfigInterface.TEALIUM_TRACKING_DATA_SOURCE)
        val collectProfile: String = AppConfig.read<String>(BuildConfigInterface.TEALIUM_TRACKING_COLLECT_PROFILE)
        // The !! below throws NullPointerException when DefaultValues.environment is null, so a
        // missing environment stops initialization.
        val environment: Environment? = DefaultValues.environment
        homeScreenCategoryCodename = AppConfig.read<String>(BuildConfigInterface.TEALIUM_TRACKING_HOMESCREEN_CATEGORY_CODENAME)

        val configuration = TealiumConfig(
            application,
            tealiumAccount,
            tealiumProfile,
            environment!!,
            dataSource,
            mutableSetOf(Collectors.App, Collectors.Connectivity, Collectors.Device, Collectors.Time),
            mutableSetOf(Dispatchers.Collect),
            mutableSetOf(Modules.Lifecycle),
        )
        // The collect profile is set on the configuration before Tealium.create, so the instance
        // is built with it.
        configuration.overrideCollectProfile = collectProfile
        tealium = Tealium.create("politico_instance", configuration)
    }

    override fun onExperienceEvaluated(
        meta: ContentMetadata?,
        experienceId: String?,
        splitTests: MutableList<SplitTest>?,
        customVariables: MutableMap<String, String>?
    ) {
        if (!analyticsEnabled) return
        RingLogger.info("Experience evaluated: $meta, $experienceId, $splitTests, $customVariables")
        val dataLayer = mutableMapOf<String, Any?>()
        // Only non-null values are added, so a null experienceId leaves the key out entirely.
        experienceId?.let { dataLayer["experienceId"] = it }
        // Only the first split test is used, and an empty or null list adds no variant keys.
        splitTests?.getOrNull(0)?.let {
            dataLayer["variant_id"] = it.variantId
            dataLayer["variant_name"] = it.variantName
        }
        customVariables?.let {
            // Custom variables are added last, so a key such as "experienceId" or "variant_id"
            // among them overwrites the value set above.
            dataLayer.putAll(it)
        }
        tealium.track(TealiumEvent("experience_evaluated", dataLayer))
    }

    override fun trackEvent(event: Event) {
        if (!analyticsEnabled) return
        // For example, a LIST_LOADED event whose CATEGORY_ID equals the configured codename gets a
        // home screen report, and any other LIST_LOADED event gets a category screen report.
        if (event.name == "LIST_LOADED" && homeScreenCategoryCodename == event.parameters["CATEGORY_ID"]) {
            tealium.reportHomeScreen(event.parameters["ADS_AREA"] as? String)
        } else if (event.name == "LIST_LOADED") {
            tealium.reportCategoryScreen(event.parameters["LIST_NAME"] as? String, event.parameters["ADS_AREA"] as? String)
        } else if (event.name == "DETAIL_LOADED") {
            tealium.reportDetailScreen(event.parameters["CLIENT_SPECIFIC_DATA"] as? Map<String, String>)
        }
        // This chain runs after the screen reports and does not depend on them, so LIST_LOADED and
        // DETAIL_LOADED events are also tracked as ordinary events. registration_view_presented
        // gets only the registration report.
        if (event.name == "registration_view_presented") {
            tealium.reportRegistrationScreen(event.parameters["register_page_name"] as? String)
        } else {
            // The debug log runs only when the conversion returned an event, and only after it has
            // been tracked.
            toTealiumEvent(event)
                ?.also { tealium.track(it) }
                ?.also { RingLogger.debug("Event name: ${event.name}, params: ${event.parameters} ") }
        }

    }

}
