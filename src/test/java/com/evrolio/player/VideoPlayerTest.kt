/*
 * Runs the video player end to end: a local VideoServer serves media from a temporary folder, and
 * JsonRpcClient is pointed at it once per class, before any player exists. openPlayer initialises
 * Firebase, tracking and the player configuration as the app's start does, then puts a new
 * controller's view into an activity. Playback callbacks land in events and tracking log messages
 * in reports. waitFor advances the main looper while real time also passes, so background loading
 * can finish. Tests load a video model by id and check callbacks, views and the "event video_…"
 * reports.
 */
package com.evrolio.player

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evrolio.player.internal.network.JsonRpcClient
import com.evrolio.tracking.EvroLioTracking
import com.evrolio.tracking.data.EvroLioTrackingConfiguration
import com.evrolio.tracking.listener.LogListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import java.time.Duration
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration
import pl.lordator.android.lib.apptemplate.configuration.component.EvroLioPlayerConfigurationController
import videoserver.VideoServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    /**
     * Debug and info messages from tracking, each starting with "event <name> " for tracked
     * events.
     */
    private val reports = mutableListOf<String>()
    private val events = mutableListOf<String>()
    /**
     * Records only play, pause, buffer, complete and error callbacks; fullscreen and mute are
     * ignored.
     */
    private val listener = object : VideoPlaybackListener {
        override fun onPlayVideoPlayback(playerView: View?) { events += "play" }
        override fun onPauseVideoPlayback(playerView: View?) { events += "pause" }
        override fun onBufferVideoPlayback(playerView: View?) { events += "buffer" }
        override fun onFullscreenVideoPlayback(playerView: View?, isFullscreen: Boolean) {}
        override fun onCompleteVideoPlayback(playerView: View?) { events += "complete" }
        override fun onErrorVideoPlayback(playerView: View?, errorMessage: String?) { events += "error: $errorMessage" }
        override fun onMuteVideoPlayback(playerView: View?, isMuted: Boolean) {}
    }

    /** Sets the player up as the app's start does, and opens a player in an activity. */
    private fun openPlayer(): Pair<Activity, EvroLioPlayerViewController> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        EvroLioTracking.initialize(app, EvroLioTrackingConfiguration("tenant", "key", null, null, null, null, false), null)
        EvroLioTracking.addLogListener(object : LogListener {
            override fun debug(message: String) { reports += message }
            override fun info(message: String) { reports += message }
            override fun warn(message: String) {}
            override fun error(message: String) {}
        })
        EvroLioPlayerConfigurationController(app, AppTemplatePlayerConfiguration.Player("politico", "politico_app", "1.0", false),
            AppTemplateAnalyticsConfiguration.Gemius(analyticsEnabled = true)).initialize()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = EvroLioPlayer.createVideoPlayer(EvroLioPlayerMetadata(false, false, false), listener, activity, null)
        activity.setContentView(controller.getEvroLioPlayerView())
        return activity to controller
    }

    /**
     * The trailing space keeps a name from also matching longer names that begin the same way;
     * zero or several matches fail with the full list.
     */
    private fun report(name: String) =
        reports.singleOrNull { it.startsWith("event $name ") } ?: throw AssertionError("no single $name in $reports")

    /**
     * Up to 200 rounds of 25 ms looper time and a 25 ms real sleep, about 5 s of looper time; on
     * timeout the events seen so far are shown.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out; player events: $events")
    }

    @Test
    fun articleVideoIsLoadedPlayedAfterATapOnThePlaceholderAndReported() {
        val (activity, controller) = openPlayer()

        controller.loadVideoModel("7103")
        val placeholder = activity.findViewById<View>(PlayerViewIds.placeholder)!!
        // The placeholder is tapped only once the play icon is visible.
        waitFor { activity.findViewById<View>(PlayerViewIds.playIcon)!!.visibility == View.VISIBLE }
        placeholder.performClick()
        waitFor { "complete" in events }

        // Buffer and other callbacks are filtered out; play must come before complete.
        assertEquals(listOf("play", "complete"), events.filter { it == "play" || it == "complete" })
        val ready = report("video_ready")
        assertTrue(ready, ready.contains("mvpId=7103") && ready.contains("appService=politico_app"))
        val start = report("video_start")
        assertTrue(start, start.contains("videoFormat=MP4") && start.contains("videoTitle=Weather for the weekend"))
        report("video_complete")
    }

    @Test
    fun videosWithoutAMobileLicenceOrUnknownAreReportedAsErrors() {
        val (activity, controller) = openPlayer()

        // Expected to be refused, with the licence error as the only callback.
        controller.loadVideoModel("7102")
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("error: Invalid licence"), events)

        events.clear()
        // An id the server does not know: only the error prefix is fixed, and the refresh icon
        // must be showing.
        controller.loadVideoModel("9999")
        waitFor { events.isNotEmpty() }
        assertEquals(1, events.size)
        assertTrue(events[0], events[0].startsWith("error: "))
        assertEquals(View.VISIBLE, activity.findViewById<View>(PlayerViewIds.refreshIcon)!!.visibility)
    }

    companion object {
        /**
         * One server shared by both tests, started before the first and stopped after the last.
         */
        private lateinit var server: VideoServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            val media = Files.createTempDirectory("media").toFile()
            // One second: Robolectric's audio track takes what is loaded at once, so longer media can be past
            // the 1 s that tells a start from a resume before the play event is handled.
            File(media, "7103.mp4").writeBytes(VideoServer.silence(1))
            // Port 0 lets the system pick a free port; server.url carries the one chosen.
            server = VideoServer(0, media).start()
            // Set before any player is created, so every model request goes to the local server.
            JsonRpcClient.baseUrl = server.url
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
