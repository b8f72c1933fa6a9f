/*
 * Drives the audio player end to end under Robolectric and checks play and pause. setUpPlayer
 * initializes Firebase if needed, creates the session service and makes binding to it return that
 * service's own binder, then sets up the shared controller. The test prepares and plays an item
 * through ComposableHolder.shared and idles the main looper so posted work runs. It then reads the
 * service's single session player and the events the listener recorded.
 */
package core

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.playback.EvroLioAudioPlayerQueue
import app.playback.PlaybackEvent
import app.playback.PlayerEvent
import audioconfig.ContextMenuHandler
import audioconfig.DownloadActionsListener
import audioconfig.baseConfiguration
import audioconfig.uiConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.PlayerEventListener
import com.evrolio.audioplayer.internal.service.AudioPlayerService
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    /**
     * Holds every playback event the player reports, in arrival order; the test only looks for its
     * item's Ready event.
     */
    private val states = mutableListOf<PlaybackEvent>()
    private val listener = object : PlayerEventListener {
        override fun onPlaybackState(state: PlaybackEvent) { states += state }
        override fun onPlayerUserEvent(event: PlayerEvent) {}
    }

    @Test
    fun articleAudioIsPlayedAndPausedThroughTheSessionService() {
        val service = setUpPlayer(listener)

        // An empty temp file gives a file URI to hand the player; the checks concern play state,
        // not audio content.
        val audio = File.createTempFile("article", ".mp3").toURI().toString()
        val item = EvroLioAudioPlayerItem.tts("article-1", "Article title", null, audio, EvroLioAudioPlayerContentCategory.PAID, "")
        ComposableHolder.shared.prepare(item, EvroLioAudioPlayerQueue())
        ComposableHolder.shared.play()
        // Play and pause take effect through posted main-looper work, so without idling the player
        // state and recorded events would not be updated yet.
        shadowOf(Looper.getMainLooper()).idle()

        // single() throws unless exactly one session exists, so this also checks that one session
        // was created.
        val player = service.sessions.single().player
        assertEquals("article-1", player.currentMediaItem?.mediaId)
        assertTrue(player.playWhenReady)
        assertTrue(states.any { it is PlaybackEvent.Ready && it.item?.id == "article-1" })

        ComposableHolder.shared.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)
    }
}

/**
 * Sets the player up as the app's start does (Firebase first), with its session service bound
 * in-process.
 */
internal fun setUpPlayer(listener: PlayerEventListener?): AudioPlayerService {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Initializes Firebase only when no app exists yet, so repeated calls do not initialize it a
    // second time.
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
    }
    val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
    // Robolectric performs no real bind, so this makes bindService for this component return the
    // binder the service gives for the session interface action.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioPlayerService::class.java),
        service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
    )
    // The listener may be null, as AudioPlayerViewTest passes it.
    ComposableHolder.controller.setup(
        app,
        baseConfiguration { it.isQueueEnabled = false },
        uiConfiguration { it.primaryColor = "#E30613" },
        listener,
        downloadActionsListener = object : DownloadActionsListener() {},
        contextMenuHandler = object : ContextMenuHandler {
            override fun onContextMenuItemSelected(item: ContextMenuItem) {}
            // Returns the offered items unchanged.
            override fun updateContextMenuItems(currentPlayerItem: EvroLioAudioPlayerItem, availableContextMenuItems: List<ContextMenuItem>) = availableContextMenuItems
        }
    )
    // Runs the work that setup posted to the main looper before the service goes back to the
    // caller.
    shadowOf(Looper.getMainLooper()).idle()
    return service
}
