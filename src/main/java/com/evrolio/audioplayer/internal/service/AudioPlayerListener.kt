package com.evrolio.audioplayer.internal.service

import audio.analytics.AudioPlayerAnalyticsData2
import audio.analytics.QueueAnalyticsData
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType

/**
 * Analytics callbacks for player events. All but onAudioQueueAllItemsRemoved receive an
 * AudioPlayerAnalyticsData2.
 */
internal interface AudioPlayerListener {

    fun onAudioStart(data: AudioPlayerAnalyticsData2)

    fun onAudioPlayingStart(data: AudioPlayerAnalyticsData2)

    fun onAudioPlayPause(data: AudioPlayerAnalyticsData2, isPlaying: Boolean)

    fun onAudioQueueItemAdded(
        data: AudioPlayerAnalyticsData2,
        queueAnalyticsData: QueueAnalyticsData
    )

    fun onAudioQueueItemRemoved(
        data: AudioPlayerAnalyticsData2,
        queueAnalyticsData: QueueAnalyticsData
    )

    fun onAudioQueueItemChangedOrder(
        data: AudioPlayerAnalyticsData2,
        queueAnalyticsData: QueueAnalyticsData
    )

    /**
     * A full clear carries only queue data, with no AudioPlayerAnalyticsData2.
     */
    fun onAudioQueueAllItemsRemoved(queueAnalyticsData: QueueAnalyticsData)

    fun onAudioPlaybackSpeedSet(data: AudioPlayerAnalyticsData2, speed: Float)

    fun onAudioSleepTimerSet(
        data: AudioPlayerAnalyticsData2,
        sleeperType: TimerType
    )

    fun onAudioPlayerContextMenuOpened(data: AudioPlayerAnalyticsData2)

    fun onAudioPlayerContextMenuItemSelected(
        data: AudioPlayerAnalyticsData2,
        item: ContextMenuItem
    )

    /**
     * Separate from onAudioSleepTimerSet. Reports a later action on a timer, with its type.
     */
    fun onAudioSleepTimerUpdated(
        data: AudioPlayerAnalyticsData2,
        sleeperType: TimerType,
        action: TimerAction
    )

    /**
     * Receives the finished item alongside its analytics data.
     */
    fun onAudioPlayingEnd(
        data: AudioPlayerAnalyticsData2,
        item: EvroLioAudioPlayerItem
    )

    fun onAudioKeepPlaying(data: AudioPlayerAnalyticsData2)
}
