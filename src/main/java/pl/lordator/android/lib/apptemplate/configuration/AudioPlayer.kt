/*
 * Keeps the app-side state of the shared audio player and turns player callbacks into analytics
 * events and cleanup. The player library calls onPlaybackState and onPlayerUserEvent. These update
 * isPlaying and currentPlayerItemId, and on resume, pause, stop and completion they send an
 * AudioPlayerAnalyticsData snapshot of the current detail fields. Code outside this class writes
 * the detail fields, and clear resets only the item id, detail id and title. A subscription
 * observer registered in init stops playback once the subscription is inactive while an item is
 * loaded.
 */
package pl.lordator.android.lib.apptemplate.configuration

import androidx.lifecycle.MutableLiveData
import core.ComposableHolder
import com.evrolio.audioplayer.internal.PlayerEventListener
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerAnalytics
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerAnalyticsData
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import app.playback.PlaybackEvent
import app.playback.PlayerEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioPlayer @Inject constructor(
    val analytics: AudioPlayerAnalytics,
    val paywall: Paywall,
) : PlayerEventListener {

    /**
     * Observable playing flag. It is written through value, so every writer must run on the main
     * thread.
     */
    val isPlaying = MutableLiveData(false)
    /**
     * An empty string means no item is loaded, and the subscription observer checks this before
     * stopping anything.
     */
    var currentPlayerItemId = ""
    var currentDetailId = ""
    var currentDetailUrl = ""
    var currentServiceId = ""
    var currentDetailTitle = ""

    /**
     * Built fresh on each read, so every analytics call gets the title, URL and id as they stand
     * at that moment.
     */
    private val audioPlayerAnalyticsData get() = AudioPlayerAnalyticsData(
        currentDetailTitle,
        currentDetailUrl,
        currentDetailId
    )

    /**
     * Registered with observeForever and never removed, so it stays active for the life of this
     * singleton.
     */
    init {
        // Stops the current playback once the subscription is no longer active.
        paywall.subscriptionStatusLiveData.observeForever { status: SubscriptionStatus ->
            if (!status.isActive() && currentPlayerItemId.isNotEmpty()) {
                clear()
                ComposableHolder.controller.shared.stop()
            }
        }
    }

    fun clear() {
        currentPlayerItemId = ""
        currentDetailId = ""
        currentDetailTitle = ""
        isPlaying.value = false
    }

    /**
     * Ready stores the item id, or an empty string when the item is null. Progress also forces
     * isPlaying to true, so playback reports that arrive without a Playing event still mark the
     * player as playing.
     */
    override fun onPlaybackState(state: PlaybackEvent) {
        when (state) {
            is PlaybackEvent.Ready -> currentPlayerItemId = state.item?.id.orEmpty()
            is PlaybackEvent.Playing -> isPlaying.value = state.isPlaying
            is PlaybackEvent.Progress -> {
                currentPlayerItemId = state.id.orEmpty()
                isPlaying.value = true
            }
            is PlaybackEvent.Idle -> {
                // Completion analytics must come before clear(), because clear empties the title
                // and id that the snapshot reads.
                analytics.onAudioArticleCompleted(audioPlayerAnalyticsData)
                ComposableHolder.controller.shared.collapsePlayer()
                ComposableHolder.controller.shared.stop()
                clear()
            }
            else -> {}
        }
    }

    override fun onPlayerUserEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.PlayPause -> {
                isPlaying.value = event.isPlaying
                if (event.isPlaying) {
                    analytics.onAudioArticleResume(audioPlayerAnalyticsData)
                } else {
                    analytics.onAudioArticlePause(audioPlayerAnalyticsData)
                }
            }
            is PlayerEvent.Stop -> {
                // This runs before clear() for the same reason: after clear the snapshot would
                // carry an empty title and id.
                analytics.onAudioArticleStop(audioPlayerAnalyticsData)
                clear()
            }
            else -> {}
        }
    }
}
