/*
 * Sends events through OnetAnalytics to recording trackers and checks how they are routed. A
 * tracker without definitions gets every event with trimmed parameters. One with EventDef
 * definitions gets only the events and parameters it declares, minus those its ignoreWhen
 * parameter marks. A disabled instance passes nothing on. Before each test the shadow package
 * manager gets a launcher activity, which OnetAnalytics reads.
 */
package pl.lordator.android.lib.analytics.onet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.analytics.onet.event.EventDef
import pl.lordator.android.lib.analytics.onet.internal.SupportedEvents

@RunWith(RobolectricTestRunner::class)
class OnetAnalyticsTest {

    private lateinit var application: Application

    /** Records what reaches it; a restricted one declares its supported and ignored events. */
    private open class RecordingTracker(private val definitions: Array<EventDef>? = null) : Tracker() {
        val events = mutableListOf<Event>()
        /**
         * Without definitions both maps are null, and the first test expects such a tracker to
         * receive every event.
         */
        override fun getSupportedEvents() = definitions?.let { SupportedEvents.createEventsMap(it) }
        override fun getIgnoredEvents() = definitions?.let { SupportedEvents.createIgnoredEventsMap(it) }
        override fun trackEvent(event: Event) {
            events += event
        }
    }

    private class RestrictedTracker(definitions: Array<EventDef>) : RecordingTracker(definitions)

    @Before
    fun registerLauncherActivity() {
        application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).addActivityIfNotPresent(ComponentName(application, "app.Launcher"))
        shadowOf(application.packageManager).addIntentFilterForActivity(
            ComponentName(application, "app.Launcher"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
    }

    /**
     * The first AnalyticsConfiguration argument switches analytics on or off. initialize is called
     * before any tracker is added, as in AppVersionTest.
     */
    private fun analytics(enabled: Boolean) =
        OnetAnalytics(application, AnalyticsConfiguration(enabled, false, "app", "1.0", false)).apply { initialize() }

    @Test
    fun eachTrackerGetsTheEventsItSupportsWithTheirSupportedParameters() {
        val analytics = analytics(enabled = true)
        val everything = RecordingTracker()
        // "TITLE" is the only parameter declared for SHARE_FROM_LIST, and ignoreWhen("PREVIEW")
        // drops that event whenever it carries PREVIEW.
        val restricted = RestrictedTracker(arrayOf(
            EventDef("SHARE_FROM_LIST", "TITLE").ignoreWhen("PREVIEW"),
        ))
        analytics.addTrackers(listOf(everything, restricted))

        analytics.trackEvent(Event.builder().name("SHARE_FROM_LIST").parameter("TITLE", " A title ").parameter("URL", "https://x").build())
        analytics.trackEvent(Event.builder().name("LIST_PULL_TO_REFRESH").build())
        // Traced: the first event reaches both trackers, and the restricted one keeps only TITLE.
        // The second is not declared for the restricted tracker. The third carries PREVIEW, so the
        // restricted tracker ignores it. That gives three events against one.
        analytics.trackEvent(Event.builder().name("SHARE_FROM_LIST").parameter("PREVIEW", true).build())

        assertEquals(listOf("SHARE_FROM_LIST", "LIST_PULL_TO_REFRESH", "SHARE_FROM_LIST"), everything.events.map { it.name })
        // " A title " arrives trimmed to "A title", and URL, which is not declared anywhere, still
        // reaches the unrestricted tracker.
        assertEquals(mapOf("TITLE" to "A title", "URL" to "https://x"), everything.events[0].parameters)
        assertEquals(1, restricted.events.size)
        assertEquals(mapOf("TITLE" to "A title"), restricted.events[0].parameters)
    }

    @Test
    fun disabledAnalyticsForwardsNothing() {
        val analytics = analytics(enabled = false)
        val tracker = RecordingTracker()
        analytics.addTracker(tracker)

        analytics.trackEvent(Event.builder().name("SHARE_FROM_LIST").build())
        // Even trackRawEvent aimed at the tracker's class delivers nothing while analytics is
        // disabled.
        analytics.trackRawEvent(Event.builder().name("SHARE_FROM_LIST").build(), RecordingTracker::class.java)

        assertTrue(tracker.events.isEmpty())
    }
}
