/*
 * Sends list-view events through OnetAnalytics with a RingTracker attached, then reads the
 * tracking library's log output to see which events became page-view reports. listLoaded builds a
 * LIST_LOADED event whose STRUCTURE_PATH is the given path list, and adds ADS_AREA only when area
 * is not null. The sequence is one list, a focus lifecycle event, the same list again and then
 * another list. Only log lines starting with "page view" are compared.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.EvroLioTrackingConfiguration
import com.evrolio.tracking.listener.LogListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event

@RunWith(RobolectricTestRunner::class)
class RingTrackerTest {

    private val reports = mutableListOf<String>()

    /**
     * Every log level feeds the same list in arrival order, so the filter below picks the
     * page-view lines out of all the library's logging.
     */
    private val recorder = object : LogListener {
        override fun debug(message: String) { reports += message }
        override fun info(message: String) { reports += message }
        override fun warn(message: String) { reports += message }
        override fun error(message: String) { reports += message }
    }

    private fun listLoaded(vararg path: String, area: String? = null) = Event.builder().name("LIST_LOADED")
        .parameter("STRUCTURE_PATH", path.toList())
        .apply { area?.let { parameter("ADS_AREA", it) } }
        .build()

    /**
     * A list view reaches tracking with its structure path and ads area (the configured one when
     * the event has none); the list shown again when the app comes back from the background is
     * not reported a second time.
     */
    @Test
    fun listViewsAreReportedButNotTheFirstOneAfterComingBackFromTheBackground() {
        val application = RuntimeEnvironment.getApplication()
        // OnetAnalytics reads the launcher activity of the package.
        shadowOf(application.packageManager).addActivityIfNotPresent(ComponentName(application, "app.Launcher"))
        shadowOf(application.packageManager).addIntentFilterForActivity(
            ComponentName(application, "app.Launcher"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        val analytics = OnetAnalytics(application, AnalyticsConfiguration(true, false, "app", "1.0", false))
            .apply { initialize() }
        analytics.addTracker(RingTracker(RingTrackerConfiguration(
            EvroLioTrackingConfiguration("tenant", "key", "app", listOf("home"), "default_area", "site", false),
            "site"
        )))
        EvroLioTracking.addLogListener(recorder)

        // The area " Politics " is expected back trimmed and lowercased, as "politics".
        analytics.trackEvent(listLoaded("news", "politics", area = " Politics "))
        analytics.trackApplicationLifecycle(Event.builder().name("APPLICATION_GOT_FOCUS").build())
        // Same path right after the focus event; the expected list has no second news/politics
        // report.
        analytics.trackEvent(listLoaded("news", "politics"))
        // No ADS_AREA here, so the report carries default_area from the tracking configuration.
        analytics.trackEvent(listLoaded("sport"))

        assertEquals(
            listOf(
                "page view news/politics reloaded=false area=politics",
                "page view sport reloaded=false area=default_area",
            ),
            reports.filter { it.startsWith("page view") }
        )
    }
}
