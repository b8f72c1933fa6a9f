/*
 * Turns player and queue happenings into named analytics events and sends each one to the active
 * trackers. Every public method calls sendEvent with an event name and a lambda that fills a fresh
 * parameter map using the AnalyticsParams extensions and playerAnalyticsData. sendEvent wraps the
 * name and map in an AudioPlayerEvent and hands it to dispatchEvent, which passes it to each
 * tracker and then writes a debug log line. The class holds no state between calls, and the
 * tracker list is rebuilt for every event.
 */
package analytics

import audio.analytics.AudioPlayerAnalyticsData
import audio.analytics.AudioPlayerEvent
import audio.analytics.QueueAnalyticsData
import audio.analytics.playerAnalyticsData
import com.evrolio.audioplayer.internal.AudioLogCategories
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType
import com.evrolio.logger.RingLogger
import config.AppConfigs
import tracking.FirebaseTracker
import tracking.RingTracker

internal class AudioAnalytics {
    /**
     * Keep-playing, paused, continued and end events share this exact set of keys and differ only
     * by event name, so a key added to one usually belongs in all four.
     */
    fun audioKeepPlaying(playerData: AudioPlayerAnalyticsData) = sendEvent("AUDIO_KEEP_PLAYING") {
        it.playerAnalyticsData(playerData)
        it.currentTime(playerData.currentTime)
        it.duration(playerData.duration)
        it.speedValue(playerData.speedValue)
        it.isFragment(playerData.isFragment)
    }

    fun audioPaused(playerData: AudioPlayerAnalyticsData) = sendEvent("AUDIO_PAUSED") {
        it.playerAnalyticsData(playerData)
        it.currentTime(playerData.currentTime)
        it.duration(playerData.duration)
        it.speedValue(playerData.speedValue)
        it.isFragment(playerData.isFragment)
    }

    /**
     * The speed argument is reported, not playerData.speedValue, so the event carries the newly
     * chosen speed.
     */
    fun audioPlaybackSpeedSet(playerData: AudioPlayerAnalyticsData, speed: Float) =
        sendEvent("AUDIO_PLAYBACK_SPEED_SET") {
            it.playerAnalyticsData(playerData)
            it.speedValue(speed)
        }

    fun audioPlayerContextMenuItemSelected(playerData: AudioPlayerAnalyticsData, itemId: String) =
        sendEvent("AUDIO_PLAYER_CONTEXT_MENU_ITEM_SELECTED") {
            it.playerAnalyticsData(playerData)
            it.itemId(itemId)
        }

    fun audioPlayerContextMenuOpened(playerData: AudioPlayerAnalyticsData) = sendEvent(
        name = "AUDIO_PLAYER_CONTEXT_MENU_OPENED"
    ) {
        it.playerAnalyticsData(playerData)
    }

    /**
     * No lambda is passed, so the default fillEmpty runs and the event goes out with an empty
     * parameter map.
     */
    fun audioPlayerFullscreenPresented() = sendEvent("AUDIO_PLAYER_FULLSCREEN_PRESENTED")

    /**
     * Autostart and start send identical keys; only the event name tells them apart, so callers
     * choose the method by how playback began.
     */
    fun audioPlayingAutoStart(playerData: AudioPlayerAnalyticsData, fromQueue: Boolean, fromContinuePlaying: Boolean) =
        sendEvent("AUDIO_PLAYING_AUTOSTART") {
            it.playerAnalyticsData(playerData)
            it.currentTime(playerData.currentTime)
            it.duration(playerData.duration)
            it.speedValue(playerData.speedValue)
            it.isFragment(playerData.isFragment)
            it.fromQueue(fromQueue)
            it.fromContinuePlaying(fromContinuePlaying)
        }

    fun audioPlayingContinued(playerData: AudioPlayerAnalyticsData) = sendEvent("AUDIO_PLAYING_CONTINUED") {
        it.playerAnalyticsData(playerData)
        it.currentTime(playerData.currentTime)
        it.duration(playerData.duration)
        it.speedValue(playerData.speedValue)
        it.isFragment(playerData.isFragment)
    }

    fun audioPlayingEnd(playerData: AudioPlayerAnalyticsData) = sendEvent("AUDIO_PLAYING_END") {
        it.playerAnalyticsData(playerData)
        it.currentTime(playerData.currentTime)
        it.duration(playerData.duration)
        it.speedValue(playerData.speedValue)
        it.isFragment(playerData.isFragment)
    }

    fun audioPlayingStart(playerData: AudioPlayerAnalyticsData, fromQueue: Boolean, fromContinuePlaying: Boolean) =
        sendEvent("AUDIO_PLAYING_START") {
            it.playerAnalyticsData(playerData)
            it.currentTime(playerData.currentTime)
            it.duration(playerData.duration)
            it.speedValue(playerData.speedValue)
            it.isFragment(playerData.isFragment)
            it.fromQueue(fromQueue)
            it.fromContinuePlaying(fromContinuePlaying)
        }

    /**
     * Unlike the other queue events, this one has no player data or position, because no single
     * item is involved; only the item count and inPlayer flag are sent.
     */
    fun audioQueueAllItemsRemoved(queueAnalyticsData: QueueAnalyticsData) =
        sendEvent("AUDIO_QUEUE_ALL_ITEMS_REMOVED") {
            it.itemsCount(queueAnalyticsData.itemsCount)
            it.inPlayer(queueAnalyticsData.inPlayer)
        }

    fun audioQueueItemAdded(playerData: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) =
        sendEvent("AUDIO_QUEUE_ITEM_ADDED") {
            it.playerAnalyticsData(playerData)
            it.position(queueAnalyticsData.position)
            it.itemsCount(queueAnalyticsData.itemsCount)
            it.inPlayer(queueAnalyticsData.inPlayer)
        }

    /**
     * Both positions pass through the 1-based shift, so a move from index 0 to index 2 is sent as
     * OLD_POSITION 1 and POSITION 3.
     */
    fun audioQueueItemChangedOrder(playerData: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) =
        sendEvent("AUDIO_QUEUE_ITEM_CHANGED_ORDER") {
            it.playerAnalyticsData(playerData)
            it.oldPosition(queueAnalyticsData.oldPosition)
            it.position(queueAnalyticsData.position)
            it.itemsCount(queueAnalyticsData.itemsCount)
            it.inPlayer(queueAnalyticsData.inPlayer)
        }

    fun audioQueueItemRemoved(playerData: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) =
        sendEvent("AUDIO_QUEUE_ITEM_REMOVED") {
            it.playerAnalyticsData(playerData)
            it.position(queueAnalyticsData.position)
            it.itemsCount(queueAnalyticsData.itemsCount)
            it.inPlayer(queueAnalyticsData.inPlayer)
        }

    fun audioSleepTimerSet(playerData: AudioPlayerAnalyticsData, timerType: TimerType) =
        sendEvent("AUDIO_SLEEP_TIMER_SET") {
            it.playerAnalyticsData(playerData)
            it.timerType(timerType)
        }

    /**
     * The lambda names its parameter params instead of using it; the map it fills is the same one
     * sendEvent creates.
     */
    fun audioSleepTimerUpdated(playerData: AudioPlayerAnalyticsData, timerType: TimerType, action: TimerAction) =
        sendEvent("AUDIO_SLEEP_TIMER_UPDATED") { params ->
            params.playerAnalyticsData(playerData)
            params.action(action)
            params.timerType(timerType)
        }

    /**
     * Trackers receive the event in list order, and the log line is written only after all of them
     * return; if one throws, later trackers and the log are skipped.
     */
    private fun dispatchEvent(event: AudioPlayerEvent) {
        event.let { audioPlayerEvent ->
            trackers().forEach {
                it.trackEvent(audioPlayerEvent)
            }
            RingLogger.debug(
                message = "Analytics sent - name: ${audioPlayerEvent.name}, params: ${audioPlayerEvent.params}",
                category = AudioLogCategories.ANALYTICS_LOG_CATEGORY
            )
        }
    }

    /**
     * A new map is built for every call, so no parameters carry over between events; if two fill
     * steps write the same key, put keeps the last value.
     */
    private fun sendEvent(name: String, fillParams: (params: MutableMap<String, Any>) -> Unit = ::fillEmpty) {
        val params = mutableMapOf<String, Any>()
        fillParams(params)
        val playerEvent = AudioPlayerEvent(
            name = name,
            params = params
        )
        dispatchEvent(playerEvent)
    }

    /**
     * Default fill step for events with no parameters; it leaves the map empty.
     */
    private fun fillEmpty(@Suppress("UNUSED_PARAMETER") params: MutableMap<String, Any>) = Unit

    /**
     * listOfNotNull drops the null entry when the config flag is off, leaving only the Firebase
     * tracker; with the flag on the list has two trackers. The flag is read on every dispatch, so
     * a config change applies from the next event.
     */
    private fun trackers() = listOfNotNull(FirebaseTracker(),
        if (AppConfigs.baseConfiguration.isRingTrackerEnabled) RingTracker() else null)
}
