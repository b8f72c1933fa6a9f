package pl.lordator.android.appcoral

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.evrolio.player.PlayerViewIds
import core.ComposableHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechView

/**
 * The video player as the app starts it (AppStarter): the video story opened from the main screen's list, its video
 * (the content stand-in's embed of video 7103) looked up at the video stand-in by the article's video player, and
 * played after a tap on its placeholder; the player's log written through RingLogger, under the app's name. And the
 * audio player (on in the app's settings): the audio story's audio button, which the paywall stand-in's experience for
 * the story's tag shows, starts the story's audio (the content stand-in's silent file) in the player that the app set
 * up at its start, the play is reported to the app's trackers, and the screen's collapsed player shows the story while
 * it plays.
 */
@RunWith(AppStarter.Host::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = PoliticoApplication::class)
class PlayersTest {

    @Test
    fun articleVideoIsLookedUpPlayedAfterATapAndLoggedThroughRingLogger() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val detail = openStory(started, VIDEO_STORY)

            val playIcon = waitFor("the video looked up") { detail.findViewById<View>(PlayerViewIds.playIcon)?.takeIf { it.isShown } }
            detail.findViewById<View>(PlayerViewIds.placeholder).performClick()

            val player = waitFor("the video playing") { find(detail.window.decorView, PlayerView::class.java) { it.player?.playWhenReady == true } }
            assertEquals(View.GONE, playIcon.visibility)
            assertTrue(player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString(), player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(servers.video.url + "/media/7103"))
            val logged = ShadowLog.getLogsForTag(started.application.getString(pl.lordator.android.appcoral.R.string.app_name))
            assertTrue(logged.any { it.type == Log.INFO && it.msg.contains("[Video Player]") && it.msg.contains("Create video player controller") })
        }
    }

    @Test
    fun articleAudioButtonStartsTheStorysAudioInTheAppsAudioPlayer() {
        AppStarter.StandIns().use { servers ->
            val started = AppStarter.start(servers)
            val detail = openStory(started, AUDIO_STORY)

            val button = waitFor("the audio button") { find(detail.window.decorView, TextToSpeechView::class.java) { it.isShown } }
            button.performClick()

            // the app's player, set up at the start, takes the story's audio and starts it
            val appName = started.application.getString(pl.lordator.android.appcoral.R.string.app_name)
            val logged = waitFor("the story's audio started") {
                ShadowLog.getLogsForTag(appName).map { it.msg }.takeIf { messages -> messages.any { it.endsWith("Start playing.") } }
            }
            assertTrue(logged.any { it.contains("Preparing item: EvroLioAudioPlayerItem(id=$AUDIO_STORY_ID") && it.contains("/media/p05k7x.wav") })
            // and reports the play, with the app in the foreground, under the event the app's trackers list (the Tealium stand-in logs it)
            val play = ShadowLog.getLogsForTag("Tealium").map { it.msg }.filter { Regex("tealium_event=AUDIO_ARTICLE_PLAY\\b").containsMatchIn(it) }
            assertTrue(play.toString(), play.any { it.contains("DETAIL_UUID=$AUDIO_STORY_ID") && it.contains("APP_IN_BACKGROUND=false") })
            // while it plays (5 s of its 30 s here), the screen's collapsed player shows the story
            val player = detail.findViewById<ComposeView>(R.Ids.audioPlayerStub)
            val playingShown = { ComposableHolder.shared.isCurrentlyPlaying() && AUDIO_STORY in texts(player) }
            waitFor("the collapsed player showing the story while it plays") { true.takeIf { playingShown() } }
            val shown = SystemClock.uptimeMillis()
            waitFor("5 s of its play") {
                assertTrue(texts(player).toString(), playingShown())
                true.takeIf { SystemClock.uptimeMillis() - shown >= 5_000 }
            }
        }
    }

    private companion object {
        const val VIDEO_STORY = "Watch: a ferry crossing in a winter storm"
        const val AUDIO_STORY = "Markets close higher as energy prices ease"
        const val AUDIO_STORY_ID = "5d3e9b70-0000-4000-8000-000000000005"

        /** Clicks the story's row in the main screen's list (scrolling down to it) and opens the screen that starts. */
        fun openStory(started: AppStarter.Started, title: String): DetailActivity {
            val main = started.screen()
            val titleView = waitFor("the story $title in the list") {
                val view = find(main.findViewById(R.Ids.view_pager), TextView::class.java) { it.isShown && it.text.toString() == title }
                if (view == null) find(main.findViewById(R.Ids.view_pager), RecyclerView::class.java) { it.isShown }?.scrollBy(0, 600)
                view
            }
            var row: View = titleView
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            AppStarter.follow(started, 3_000)
            val screen = started.screen()
            assertTrue(screen.toString(), screen is DetailActivity)
            return screen as DetailActivity
        }

        /** Runs the main looper (and lets the app's threads work) until the value is there. */
        fun <T : Any> waitFor(what: String, value: () -> T?): T {
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                value()?.let { return it }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            throw AssertionError("no $what")
        }

        /** The texts that a screen's composed view shows. */
        fun texts(view: ComposeView): List<String> =
            (view.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        fun <T : View> find(view: View?, type: Class<T>, matches: (T) -> Boolean): T? =
            Views.all(view, type).firstOrNull(matches)
    }
}
