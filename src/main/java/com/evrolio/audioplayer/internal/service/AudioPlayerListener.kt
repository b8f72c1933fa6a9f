/*
 * Declares the analytics callbacks for playback, queue, speed, sleep-timer and context-menu
 * events. Every callback except the full-queue clear gets the current AudioPlayerAnalyticsData
 * snapshot, plus a detail that fits the event. That detail can be queue data, a speed, a timer
 * type and action, a menu item or the item that finished.
 */
package com.evrolio.audioplayer.internal.service

import audio.analytics.AudioPlayerAnalyticsData
import audio.analytics.QueueAnalyticsData
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType

/**
 * Analytics callbacks for player events. All but onAudioQueueAllItemsRemoved receive an
 * AudioPlayerAnalyticsData.
 */
internal interface AudioPlayerListener {

    fun onAudioStart(data: AudioPlayerAnalyticsData)

    fun onAudioPlayingStart(data: AudioPlayerAnalyticsData)

    /**
     * One callback covers both play and pause, and isPlaying gives the new state.
     */
    fun onAudioPlayPause(data: AudioPlayerAnalyticsData, isPlaying: Boolean)

    fun onAudioQueueItemAdded(
        data: AudioPlayerAnalyticsData,
        queueAnalyticsData: QueueAnalyticsData
    )

    fun onAudioQueueItemRemoved(
        data: AudioPlayerAnalyticsData,
        queueAnalyticsData: QueueAnalyticsData
    )

    fun onAudioQueueItemChangedOrder(
        data: AudioPlayerAnalyticsData,
        queueAnalyticsData: QueueAnalyticsData
    )

    /**
     * A full clear carries only queue data, with no AudioPlayerAnalyticsData.
     */
    fun onAudioQueueAllItemsRemoved(queueAnalyticsData: QueueAnalyticsData)

    fun onAudioPlaybackSpeedSet(data: AudioPlayerAnalyticsData, speed: Float)

    /**
     * Reports a newly chosen timer type. Later changes to an existing timer go through
     * onAudioSleepTimerUpdated together with a TimerAction.
     */
    fun onAudioSleepTimerSet(
        data: AudioPlayerAnalyticsData,
        sleeperType: TimerType
    )

    fun onAudioPlayerContextMenuOpened(data: AudioPlayerAnalyticsData)

    fun onAudioPlayerContextMenuItemSelected(
        data: AudioPlayerAnalyticsData,
        item: ContextMenuItem
    )

    fun onAudioSleepTimerUpdated(
        data: AudioPlayerAnalyticsData,
        sleeperType: TimerType,
        action: TimerAction
    )

    /**
     * Receives the item whose playback ended, next to the analytics snapshot.
     */
    fun onAudioPlayingEnd(
        data: AudioPlayerAnalyticsData,
        item: EvroLioAudioPlayerItem
    )

    fun onAudioKeepPlaying(data: AudioPlayerAnalyticsData)
}
