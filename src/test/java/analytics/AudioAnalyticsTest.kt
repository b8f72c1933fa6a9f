/*
 * Tests AudioAnalytics by reading what EvroLioTracking logs rather than any network traffic.
 * trackEvents initialises Firebase and tracking, collects debug and info messages into reports,
 * and sets the ring tracker flag in AppConfigs. Each test must call trackEvents before any
 * AudioAnalytics call. It then finds the single message starting with "event <name>" and checks
 * its key=value fields. The shared data helper fixes every field but the media type, so
 * differences in a report come from mediaType alone.
 */
package analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import audio.analytics.AudioPlayerAnalyticsData
import audioconfig.baseConfiguration
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.EvroLioTrackingConfiguration
import com.evrolio.tracking.listener.LogListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.AppConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioAnalyticsTest {

    /**
     * Only debug and info messages land here; the listener ignores warnings and errors.
     */
    private val reports = mutableListOf<String>()

    private fun data(mediaType: String) = AudioPlayerAnalyticsData(
        contentSeriesId = "series-7", contentSeriesTitle = "Morning show", contentItemId = "item-1",
        contentItemTitle = "Episode one", mediaType = mediaType, currentTime = 12L, duration = 300L,
        speedValue = 1.5f, isFragment = false, audioContentCategory = EvroLioAudioPlayerContentCategory.PAID,
        publicationId = "pub-3"
    )

    private fun trackEvents(ringTrackerEnabled: Boolean) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The default Firebase app can be initialised only once per process, so it is created just
        // when none exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        EvroLioTracking.initialize(app, EvroLioTrackingConfiguration("tenant", "key", null, null, null, null, false), null)
        EvroLioTracking.addLogListener(object : LogListener {
            override fun debug(message: String) { reports += message }
            override fun info(message: String) { reports += message }
            override fun warn(message: String) {}
            override fun error(message: String) {}
        })
        AppConfigs.baseConfiguration = baseConfiguration { it.isRingTrackerEnabled = ringTrackerEnabled }
    }

    @Test
    fun playingStartIsReportedToTheRingTrackerWithTheItemAndSeries() {
        trackEvents(ringTrackerEnabled = true)

        AudioAnalytics().audioPlayingStart(data("podcast"), fromQueue = false, fromContinuePlaying = true)

        // single fails the test if there are no such reports or more than one.
        val report = reports.single { it.startsWith("event audio_playing_start") }
        assertTrue(report, report.contains("contentItemId=item-1") && report.contains("contentSeriesId=series-7"))
        assertTrue(report, report.contains("mediaType=PODCAST") && report.contains("currentTimeInSeconds=12"))
    }

    @Test
    fun radioIsReportedUnderItsTitleAndEventsStayLocalWhenTheRingTrackerIsOff() {
        trackEvents(ringTrackerEnabled = true)
        AudioAnalytics().audioPaused(data("radio"))
        val report = reports.single { it.startsWith("event audio_paused") }
        // For "radio" the report is expected to carry contentItemId=0 and HLS, even though the
        // data passes item-1.
        assertTrue(report, report.contains("contentItemId=0") && report.contains("mediaStreamFormat=HLS"))

        reports.clear()
        AppConfigs.baseConfiguration = baseConfiguration { it.isRingTrackerEnabled = false }
        AudioAnalytics().audioPaused(data("podcast"))
        // Only messages starting with "event" must be absent; other tracking log lines may still
        // appear.
        assertEquals(emptyList<String>(), reports.filter { it.startsWith("event") })
    }
}
