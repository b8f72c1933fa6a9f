/*
 * Tests the audio player in Robolectric with Compose. setUpPlayer gives one media session whose
 * Player the tests watch, while ComposableHolder.shared prepares an item and queue, starts
 * playback and expands the player. Articles are silent PCM WAV files written to temporary files,
 * or a URL that never answers. waitUntil advances the main looper until a player condition holds;
 * on timeout it prints the state of the player field. The rule chain registers ComponentActivity
 * with the package manager before the Compose rule launches it.
 */
package core

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.playback.EvroLioAudioPlayerQueue
import app.playback.EvroLioAudioPlayerQueueItem
import app.playback.PlaybackEvent
import app.playback.PlayerEvent
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.PlayerEventListener
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoserver.VideoServer

@RunWith(RobolectricTestRunner::class)
class AudioPlayerControlsTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Set by each test so a timeout can describe the player it was waiting on; waitUntil needs it
     * non-null.
     */
    private var player: Player? = null

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = ComponentActivity::class.java.name
                packageName = app.packageName
            })
        }
    }).around(compose)

    /** A silent PCM WAV file of the given length and channel count, an article's audio. */
    private fun audio(seconds: Int, channels: Int): String =
        File.createTempFile("article", ".wav").apply { writeBytes(VideoServer.silence(seconds, channels)) }.toURI().toString()

    /**
     * One channel by default; each call writes a new temporary file.
     */
    private fun article(id: String, seconds: Int, channels: Int = 1) =
        EvroLioAudioPlayerItem.tts(id, "Article $id", null, audio(seconds, channels), EvroLioAudioPlayerContentCategory.PAID, "")

    /** Opens the article in the expanded player shown in an activity, and gives the session's player. */
    private fun openExpanded(item: EvroLioAudioPlayerItem, play: Boolean): Player {
        // Expects exactly one session from setUpPlayer, and keeps its player for timeout messages.
        val player = setUpPlayer(null).sessions.single().player.also { this.player = it }
        // View and holder changes are made on the UI thread, with play, when asked, before
        // expanding.
        compose.runOnUiThread {
            compose.activity.setContentView(ComposeView(compose.activity).also { ComposableHolder.shared.setContentView(it) })
            ComposableHolder.shared.prepare(item, EvroLioAudioPlayerQueue())
            if (play) ComposableHolder.shared.play()
            ComposableHolder.shared.expandPlayer()
        }
        return player
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Up to 400 rounds of 50 ms looper time and a 10 ms real sleep: 20 s of looper time and at
        // least 4 s of real time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        val p = player!!
        throw AssertionError("item ${p.currentMediaItem?.mediaId} state ${p.playbackState} error ${p.playerError} items ${p.mediaItemCount} pos ${p.currentPosition} pwr ${p.playWhenReady} speed ${p.playbackParameters.speed}")
    }

    private fun click(matcher: SemanticsMatcher) {
        // Waits up to 5 s for a matching node and clicks the first of them.
        compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().performClick()
    }

    @Test
    fun queuedArticleTakesOverWhenTheCurrentOneEnds() {
        val player = setUpPlayer(null).sessions.single().player.also { this.player = it }

        // Prepares a-1 of 3 s with a-2 of 30 s queued behind it.
        ComposableHolder.shared.prepare(article("a-1", 3), EvroLioAudioPlayerQueue(listOf(EvroLioAudioPlayerQueueItem(article("a-2", 30), false))))
        // The queue reaches the player on a later pass of the main looper; play starts once it is there.
        waitUntil { player.mediaItemCount == 2 }
        // The queued article follows the prepared one as the second media item.
        assertEquals("a-2", player.getMediaItemAt(1).mediaId)
        ComposableHolder.shared.play()

        // Silent audio plays faster than real time here, so both articles may have ended by the next
        // look; the hand-over stays: the ended a-1 is dropped and a-2 is the current item.
        waitUntil { player.mediaItemCount == 1 && player.currentMediaItem?.mediaId == "a-2" }
    }

    @Test
    fun queuedArticleThatFailsAsItIsReachedIsSkippedAndOnlyTheFinishedOneIsReportedEnded() {
        val ended = mutableListOf<String>()
        val player = setUpPlayer(object : PlayerEventListener {
            // Collects the id of each item reported ended, in order.
            override fun onPlaybackState(state: PlaybackEvent) { if (state is PlaybackEvent.Ended) ended += state.item.id }
            override fun onPlayerUserEvent(event: PlayerEvent) {}
        }).sessions.single().player.also { this.player = it }
        // Nine channels are refused by the audio output: a-6 fails as the queue moves on to it.
        val queue = listOf(EvroLioAudioPlayerQueueItem(article("a-6", 3, channels = 9), false), EvroLioAudioPlayerQueueItem(article("a-7", 30), false))
        ComposableHolder.shared.prepare(article("a-5", 3), EvroLioAudioPlayerQueue(queue))
        // Read ahead, a-6 may fail even before play: waits only for the queue to reach the player.
        waitUntil { (0 until player.mediaItemCount).any { player.getMediaItemAt(it).mediaId == "a-7" } }
        ComposableHolder.shared.play()

        waitUntil { player.mediaItemCount == 1 && player.currentMediaItem?.mediaId == "a-7" }
        // The first ended item must be a-5, the one that played through.
        assertEquals("a-5", ended.first())
        assertFalse(ended.toString(), "a-6" in ended)
    }

    @Test
    fun forwardAndBackwardButtonsSeekTheArticle() {
        val player = openExpanded(article("a-3", 60), play = false)
        waitUntil { player.playbackState == Player.STATE_READY }

        click(hasContentDescription("Forward"))
        // Forward moves 30 s from the start; Backward then goes back 15 s, from 30 000 ms to 15
        // 000 ms.
        waitUntil { player.currentPosition == 30_000L }
        click(hasContentDescription("Backward"))
        waitUntil { player.currentPosition == 15_000L }
    }

    @Test
    fun speedChosenInTheSpeedSheetIsAppliedToThePlayer() {
        val player = openExpanded(article("a-4", 60), play = false)
        waitUntil { player.playbackState == Player.STATE_READY }

        // Opens the speed sheet by its current value, then picks 1.5x, labelled with a decimal
        // comma.
        click(hasText("1x") and hasClickAction())
        click(hasText("1,5x") and hasClickAction())
        compose.waitForIdle()

        waitUntil { player.playbackParameters.speed == 1.5f }
    }

    @Test
    fun sleepTimerThatRunsOutPausesTheArticle() {
        // A server that never answers: the article stays loading with playing asked for.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val item = EvroLioAudioPlayerItem.tts("a-5", "Article a-5", null, "http://127.0.0.1:${server.localPort}/a-5.wav", EvroLioAudioPlayerContentCategory.PAID, "")
            val player = openExpanded(item, play = true)
            // Playing is asked for while the article stays buffering on the silent server.
            waitUntil { player.playWhenReady && player.playbackState == Player.STATE_BUFFERING }

            click(hasContentDescription("Sleeper"))
            // Starts a 15 min timer.
            click(hasText("15 min") and hasClickAction())
            // The timer's buttons lie under the closing sheet: their click action is run directly.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sleeper decrease")).fetchSemanticsNodes().isNotEmpty() }
            val decrease = { compose.onNodeWithText("Sleeper decrease").performSemanticsAction(SemanticsActions.OnClick) }
            decrease()
            // One decrease from 15 min still leaves playing on; three in all run the timer out.
            assertTrue(player.playWhenReady)
            repeat(2) { decrease() }

            waitUntil { !player.playWhenReady }
            // The pause comes from the timer, not from a player error.
            assertNull(player.playerError)
        }
    }
}
