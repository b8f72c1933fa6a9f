/*
 * Checks the collapsed player view and its expansion. The rule chain first registers
 * ComponentActivity with the package manager, then lets the compose rule launch it. The test sets
 * up the player with no listener and makes the shared player's ComposeView the activity's content.
 * It prepares an item on the UI thread, waits for the item's title, taps it and waits for a node
 * described as "Collapse".
 */
package core

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.playback.EvroLioAudioPlayerQueue
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPlayerViewTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()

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

    @Test
    fun collapsedPlayerShowsThePreparedArticleAndExpandsOnTap() {
        setUpPlayer(null)
        compose.runOnUiThread {
            compose.activity.setContentView(ComposeView(compose.activity).also { ComposableHolder.shared.setContentView(it) })
        }
        val audio = File.createTempFile("article", ".mp3").toURI().toString()
        compose.runOnUiThread {
            ComposableHolder.shared.prepare(
                EvroLioAudioPlayerItem.tts("article-2", "Second article", null, audio, EvroLioAudioPlayerContentCategory.PAID, ""),
                EvroLioAudioPlayerQueue()
            )
        }

        // The title shows only after composition catches up; waitUntil polls for up to 5,000 ms
        // and fails the test if no node has that text.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Second article")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Second article").performClick()

        // The test ends on this wait: it fails only if no "Collapse" node appears within 5,000 ms.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription("Collapse")).fetchSemanticsNodes().isNotEmpty() }
    }
}
