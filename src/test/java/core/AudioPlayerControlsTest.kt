package core

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.playback.EvroLioAudioPlayerQueue
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPlayerControlsTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()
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

    /** A silent PCM WAV file of the given length, an article's audio. */
    private fun audio(seconds: Int): String {
        val samples = 8000 * seconds
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        return File.createTempFile("article", ".wav").apply { writeBytes(buffer.array()) }.toURI().toString()
    }

    private fun article(id: String, seconds: Int) =
        EvroLioAudioPlayerItem.tts(id, "Article $id", null, audio(seconds), EvroLioAudioPlayerContentCategory.PAID, "")

    /** Opens the article in the expanded player shown in an activity, and gives the session's player. */
    private fun openExpanded(item: EvroLioAudioPlayerItem, play: Boolean): Player {
        val player = setUpPlayer(null).sessions.single().player.also { this.player = it }
        compose.runOnUiThread {
            compose.activity.setContentView(ComposeView(compose.activity).also { ComposableHolder.shared.setContentView(it) })
            ComposableHolder.shared.prepare(item, EvroLioAudioPlayerQueue())
            if (play) ComposableHolder.shared.play()
            ComposableHolder.shared.expandPlayer()
        }
        waitUntil { player.playbackState == Player.STATE_READY && player.isPlaying == play }
        return player
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        val p = player!!
        throw AssertionError("state ${p.playbackState} error ${p.playerError} items ${p.mediaItemCount} pos ${p.currentPosition} pwr ${p.playWhenReady} speed ${p.playbackParameters.speed}")
    }

    private fun click(matcher: SemanticsMatcher) {
        compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().performClick()
    }

    @Test
    fun forwardAndBackwardButtonsSeekTheArticle() {
        val player = openExpanded(article("a-3", 60), play = false)

        click(hasContentDescription("Forward"))
        waitUntil { player.currentPosition == 30_000L }
        click(hasContentDescription("Backward"))
        waitUntil { player.currentPosition == 15_000L }
    }

    @Test
    fun speedChosenInTheSpeedSheetIsAppliedToThePlayer() {
        val player = openExpanded(article("a-4", 60), play = false)

        click(hasText("1x") and hasClickAction())
        click(hasText("1,5x") and hasClickAction())
        compose.waitForIdle()

        waitUntil { player.playbackParameters.speed == 1.5f }
    }
}
