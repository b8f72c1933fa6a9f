/*
 * Connects an audio playback controller, a Compose player UI backed by a view model, and an
 * analytics tracker. User actions from the UI arrive as PlayerEvent values through LiveData and
 * are routed to the AudioPlayerController. The controller reports back through the
 * PlaybackItemListener and AudioPlayerListener callbacks implemented here. Those callbacks update
 * view model state, keep the repository's current item and progress in sync, forward PlaybackEvent
 * values to the optional external listener, and record analytics. The analytics start and continue
 * decisions rely on two pieces of shared state: lastPlaybackTime and currentQueueItem.
 */
package com.evrolio.audioplayer.internal

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import app.audioplayer.ui.AudioPlayerView
import app.playback.PlaybackEvent
import app.playback.PlayerEvent
import app.playback.EvroLioAudioPlayerQueueItem
import app.playback.EvroLioAudioPlayerQueue
import audio.analytics.AudioPlayerAnalyticsData
import audio.analytics.PlaybackState
import audio.analytics.QueueAnalyticsData
import audio.analytics.isRadio
import analytics.AudioAnalytics
import audioconfig.DownloadActionsListener

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository
import com.evrolio.audioplayer.internal.service.AudioPlayerController
import com.evrolio.audioplayer.internal.service.MediaStateErrorType
import com.evrolio.audioplayer.internal.service.PlaybackItemListener
import com.evrolio.audioplayer.internal.service.AudioPlayerListener
import com.evrolio.audioplayer.internal.service.MediaStateError
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModelFactory
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedPreferences
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreferences
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * When listener is null, every external notification below is skipped, but UI updates, controller
 * calls and analytics still run.
 */
internal class EvroLioAudioPlayerManager(
    private val context: Context,
    downloadActionsListener: DownloadActionsListener,
    private val listener: PlayerEventListener?
) : PlaybackItemListener, AudioPlayerListener {

    /**
     * The same repository instance is handed to both the view model factory and the controller, so
     * queue and current-item state is shared between the UI and playback.
     */
    private val repository = AudioPlayerRepository(context)

    private val sleepTimer = SleepTimerPreferences(context)
    private val playbackSpeedHelper = PlaybackSpeedPreferences(context)

    /**
     * The view model comes from a ViewModelStore created here and held by nothing else, so its
     * lifetime is tied to this manager rather than to an Activity or Fragment.
     */
    private val viewModel: AudioPlayerViewModel = ViewModelProvider(
        ViewModelStore(),
        AudioPlayerViewModelFactory(
            timerSharedPreferences = sleepTimer,
            playbackSpeedSharedPreferences = playbackSpeedHelper,
            repository = repository,
            downloadActionsListener = downloadActionsListener
        )
    )[AudioPlayerViewModel::class.java]

    /**
     * The manager passes itself as both listeners, so every playback and analytics callback from
     * the controller lands in the overrides below.
     */
    private val controller =
        AudioPlayerController(
            context = context,
            repository = repository,
            playbackListener = this,
            analyticsListener = this
        )

    /**
     * Holds the position from the last play/pause callback, so a later resume can be recognised as
     * continuing from the same spot. It is reset to zero when a new item becomes ready.
     */
    private var lastPlaybackTime = 0L
    internal val analyticsTracker = AudioAnalytics()

    private val playbackStateObserver = Observer<PlayerEvent> { playerEvent ->
        handlePlayerEvent(playerEvent)
    }

    private val scope: CoroutineScope = MainScope()

    /**
     * The view model's queue and current-item observation must start before the UI collects from
     * it. The playback-state LiveData is observed with observeForever because this class has no
     * LifecycleOwner.
     */
    init {
        viewModel.observeQueue()
        viewModel.observerCurrentItem()
        viewModel.getPlaybackState().observeForever(playbackStateObserver)

        // collectLatest re-evaluates on each change of isExpanded, so the fullscreen analytics
        // event fires once per transition to expanded, not once for the whole session.
        scope.launch {
            viewModel.isExpanded.collectLatest { isExpanded ->
                if (isExpanded) {
                    analyticsTracker.audioPlayerFullscreenPresented()
                }
            }
        }
    }

    @Composable
    fun evroLioAudioPlayerView() {
        AudioPlayerView(
            viewModel = viewModel
        )
    }

    fun expandPlayer() {
        viewModel.setExpanded(true)
    }

    /**
     * The queue view is turned off before collapsing, so the player does not reopen showing the
     * queue.
     */
    fun collapsePlayer() {
        viewModel.setQueue(false)
        viewModel.setExpanded(false)
    }

    fun pause() {
        controller.pause()
    }

    fun play() {
        controller.play()
    }

    /**
     * Reads the view model's cached playing flag, which the callbacks below keep up to date,
     * rather than asking the controller.
     */
    fun isCurrentlyPlaying(): Boolean {
        return viewModel.isPlaying.value
    }

    /**
     * The raw event is forwarded to the external listener before it is dispatched, so the listener
     * sees every user event, including ones the controller then handles.
     */
    private fun handlePlayerEvent(playerEvent: PlayerEvent) {
        listener?.onPlayerUserEvent(playerEvent)
        when (playerEvent) {
            PlayerEvent.ClearQueue -> controller.backward()
            PlayerEvent.NextTrack -> controller.forward()
            PlayerEvent.Stop -> controller.stop()
            PlayerEvent.MuteToggle -> controller.onContextMenuOpened()
            is PlayerEvent.PlayPause -> controller.playPause()
            is PlayerEvent.ContextMenuItemSelected -> controller.onContextMenuItemSelected(
                playerEvent.item
            )

            is PlayerEvent.AddToQueue -> controller.addToQueue(playerEvent.item, true, true)
            is PlayerEvent.MovingQueueItem -> controller.movingQueueItem(
                playerEvent.oldPosition,
                playerEvent.newPosition
            )

            is PlayerEvent.QueueItemMoved -> controller.queueItemMoved(
                playerEvent.oldPosition,
                playerEvent.newPosition
            )

            is PlayerEvent.PlayFromQueue -> {
                controller.playFromQueue(playerEvent.id)
                // Marks the next start as user-initiated, which onAudioPlayingStart uses to choose
                // between a manual start and an auto-start analytics event.
                PlaybackState.changedByUser = true
            }

            is PlayerEvent.RemoveAllFromQueue -> controller.removeAllFromQueue(playerEvent.count)
            is PlayerEvent.RemoveFromQueue -> controller.removeFromQueue(playerEvent.id, true)
            is PlayerEvent.SeekTo -> controller.seekTo(playerEvent.progress)
            is PlayerEvent.SleeperStarted -> controller.onSleeperStarted(playerEvent.timerType)
            is PlayerEvent.SleeperUpdated -> controller.onSleeperUpdated(
                playerEvent.timerType,
                playerEvent.timerAction
            )

            is PlayerEvent.SleeperFinished -> controller.onSleeperFinished(playerEvent.atTheEnd)
            is PlayerEvent.PlaybackSpeedChanged -> controller.onPlaybackSpeedChanged(playerEvent.speed)
            is PlayerEvent.PlaybackSpeedApproved -> controller.onPlaybackSpeedSet(playerEvent.speed)
        }
    }

    fun prepare(item: EvroLioAudioPlayerItem, queue: EvroLioAudioPlayerQueue?) {
        controller.prepare(item, queue)
    }

    fun stop() {
        controller.stop()
    }

    /**
     * Counts only queue entries flagged as added by the user. For example, a queue of five with
     * two user-added items gives 2.
     */
    private fun addedByUserCount(): Long {
        return repository.getQueue().count { it.isAddedByUser }.toLong()
    }

    /**
     * A "radio" media type clears the duration to null, since a stream has no fixed length. Any
     * other type has a non-positive duration clamped to 0, so -1 becomes 0 while 180000 is passed
     * through unchanged.
     */
    private fun applyItemDuration(playerItem: EvroLioAudioPlayerItem, durationInMs: Long) {
        when (playerItem.mediaType) {
            "radio" -> viewModel.updateDuration(null)
            else -> viewModel.updateDuration(
                if (durationInMs > 0L) {
                    durationInMs
                } else {
                    0L
                }
            )
        }
    }

    /**
     * Radio always plays at 1.0x. Other items reapply the speed stored in the playback speed
     * preferences, so each newly ready item gets the saved speed.
     */
    private fun applyPlaybackSpeed(playerItem: EvroLioAudioPlayerItem?) {
        if (playerItem.isRadio()) {
            controller.onPlaybackSpeedChanged(1.0f)
        } else {
            controller.onPlaybackSpeedChanged(playbackSpeedHelper.playbackSpeed)
        }
    }

    /**
     * UI state is set to paused at zero directly instead of waiting for controller callbacks, and
     * then the player itself is rewound and paused.
     */
    fun seekToStart() {
        viewModel.setPlaying(false)
        viewModel.updateProgress(0L)
        controller.seekTo(0L)
        controller.pause()
    }

    override fun onPlaybackItemIsPlaying(
        isPlaying: Boolean,
        item: EvroLioAudioPlayerItem?
    ) {
        viewModel.setPlaying(isPlaying)
        // The playing flag is always applied to the UI, but the external Playing event is sent
        // only when an item is known.
        item?.let {
            listener?.onPlaybackState(
                PlaybackEvent.Playing(
                    id = it.id,
                    progress = it.progressInMs,
                    isPlaying = isPlaying
                )
            )
        }
    }

    /**
     * After an item finishes, the player rewinds to the start, reports Idle, and cancels a sleep
     * timer that was set to stop at the end of the episode.
     */
    override fun onPlaybackItemFinished() {
        seekToStart()
        listener?.onPlaybackState(PlaybackEvent.Idle)
        if (viewModel.sleeperAtEpisodeEnd.value == true) {
            viewModel.cancelSleeper(false)
        }
    }

    override fun onPlaybackItemMetadataChanged(title: String?) {
        // A null title is ignored entirely. Otherwise the current repository item is copied with
        // the new title; if there is no current item, null is stored.
        title?.let {
            listener?.onPlaybackState(PlaybackEvent.MetadataChanged(it))
            repository.updateCurrentPlayerItem(
                repository.getCurrentPlayerItem()?.copy(title = title)
            )
        }
    }

    override fun onPlaybackItemProgressChanged(
        id: String?,
        progressInMs: Long,
        durationInMs: Long,
        onReadyState: Boolean
    ) {
        // Progress and duration are pushed to the UI, the external listener and the repository on
        // every tick, so the repository always holds the latest position.
        viewModel.updateProgress(progressInMs)
        viewModel.updateDuration(durationInMs)
        listener?.onPlaybackState(PlaybackEvent.Progress(id, progressInMs, durationInMs, onReadyState))
        repository.updateCurrentProgress(progressInMs)
    }

    /**
     * The queue entry matching the item that most recently became ready; the start analytics read
     * it to set fromQueue and fromContinuePlaying.
     */
    private var currentQueueItem: EvroLioAudioPlayerQueueItem? = null

    override fun onPlaybackItemReady(item: EvroLioAudioPlayerItem?) {
        // A new item starts at position zero, so the resume check in onAudioPlayPause cannot match
        // a position left over from the previous item.
        lastPlaybackTime = 0L
        viewModel.updateProgress(0L)

        // An end-of-episode sleep timer is also cancelled here, when the next item becomes ready.
        if (viewModel.sleeperAtEpisodeEnd.value == true) {
            viewModel.cancelSleeper(false)
        }

        val currentItem = viewModel.queue.value.items.firstOrNull { it.item.id == item?.id }
        // The field is updated only when the item is found in the view model's queue; otherwise
        // the previous value is kept.
        currentItem?.let { currentQueueItem = it }

        item?.let {
            repository.updateCurrentPlayerItem(it)
            // The Ready event's flag reports whether the item is present in the repository's
            // queue.
            listener?.onPlaybackState(
                PlaybackEvent.Ready(
                    it,
                    repository.getQueue().any { queue -> queue.item.id == it.id })
            )
        }
        // Runs even when item is null, in which case isRadio on the nullable receiver decides
        // which speed is applied.
        applyPlaybackSpeed(item)
    }

    override fun onPlaybackItemStopped() {
        repository.updateCurrentPlayerItem(null)
    }

    /**
     * Any error other than the listed IO codes advances to the next queued item. In either case
     * the UI is cleared of playing and buffering state and the error is forwarded.
     */
    override fun onPlaybackItemError(mediaStateError: MediaStateError) {
        when (mediaStateError.type) {
            // These IO error codes pause playback instead of skipping to the next item
            MediaStateErrorType.IO -> when (mediaStateError.code) {
                2001, 2002 -> pause()
                else -> controller.playNextFromQueue()
            }

            else -> controller.playNextFromQueue()
        }

        viewModel.setPlaying(false)
        viewModel.setIsBuffering(false)

        listener?.onPlaybackState(PlaybackEvent.Error(mediaStateError))
    }

    /**
     * The item and its duration are recorded while it buffers, and the UI shows it as not playing
     * until a playing callback arrives.
     */
    override fun onPlaybackItemBuffering(item: EvroLioAudioPlayerItem?, durationInMs: Long) {
        item?.let {
            repository.updateCurrentPlayerItem(it)
            applyItemDuration(it, durationInMs)
        }
        viewModel.setPlaying(false)
    }

    override fun onPlaybackItemIsActive(isBuffering: Boolean) {
        viewModel.setIsBuffering(isBuffering)
    }

    fun removeCurrentItem() {
        repository.updateCurrentPlayerItem(null)
    }

    /**
     * This callback intentionally performs no action.
     */
    override fun onAudioStart(data: AudioPlayerAnalyticsData) {
    }

    /**
     * A position above one counts as continued playback. Otherwise the start is recorded with
     * currentTime forced to 0. Both flags are false when currentQueueItem is null, because each
     * compares against a literal true or false.
     */
    override fun onAudioPlayingStart(data: AudioPlayerAnalyticsData) {
        viewModel.setPlaying(true)

        if (data.currentTime > 1) {
            analyticsTracker.audioPlayingContinued(data)
        } else {
            if (PlaybackState.changedByUser) {
                analyticsTracker.audioPlayingStart(
                    playerData = data.copy(
                        currentTime = 0L
                    ),
                    fromQueue = currentQueueItem?.isAddedByUser == true,
                    fromContinuePlaying = currentQueueItem?.isAddedByUser == false
                )
            } else {
                analyticsTracker.audioPlayingAutoStart(
                    playerData = data.copy(
                        currentTime = 0L
                    ),
                    fromQueue = currentQueueItem?.isAddedByUser == true,
                    fromContinuePlaying = currentQueueItem?.isAddedByUser == false
                )
            }
        }
    }

    /**
     * A resume counts as continued only when it occurs at exactly the last recorded position and
     * past zero. For example, pausing at 5000 stores 5000, and a resume reporting 5000 logs
     * continued. Every call records the new position.
     */
    override fun onAudioPlayPause(data: AudioPlayerAnalyticsData, isPlaying: Boolean) {
        viewModel.setPlaying(isPlaying)

        if (!isPlaying) {
            analyticsTracker.audioPaused(data)
        } else if (data.currentTime == lastPlaybackTime && data.currentTime > 0L) {
            analyticsTracker.audioPlayingContinued(data)
        }

        lastPlaybackTime = data.currentTime
    }

    override fun onAudioKeepPlaying(data: AudioPlayerAnalyticsData) {
        analyticsTracker.audioKeepPlaying(data)
    }

    /**
     * The external Ended event is sent before analytics and carries the finished item.
     */
    override fun onAudioPlayingEnd(data: AudioPlayerAnalyticsData, item: EvroLioAudioPlayerItem) {
        listener?.onPlaybackState(PlaybackEvent.Ended(item))
        analyticsTracker.audioPlayingEnd(data)
    }

    /**
     * Each of the queue analytics callbacks replaces the incoming itemsCount with the repository's
     * current count of user-added entries.
     */
    override fun onAudioQueueItemAdded(data: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) {
        analyticsTracker.audioQueueItemAdded(
            playerData = data,
            queueAnalyticsData = queueAnalyticsData.copy(
                itemsCount = addedByUserCount()
            )
        )
    }

    override fun onAudioQueueItemRemoved(data: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) {
        analyticsTracker.audioQueueItemRemoved(
            playerData = data,
            queueAnalyticsData = queueAnalyticsData.copy(
                itemsCount = addedByUserCount()
            )
        )
    }

    override fun onAudioQueueItemChangedOrder(data: AudioPlayerAnalyticsData, queueAnalyticsData: QueueAnalyticsData) {
        analyticsTracker.audioQueueItemChangedOrder(
            playerData = data,
            queueAnalyticsData = queueAnalyticsData.copy(
                itemsCount = addedByUserCount()
            )
        )
    }

    override fun onAudioQueueAllItemsRemoved(queueAnalyticsData: QueueAnalyticsData) {
        analyticsTracker.audioQueueAllItemsRemoved(
            queueAnalyticsData = queueAnalyticsData.copy(
                itemsCount = addedByUserCount()
            )
        )
    }

    override fun onAudioPlaybackSpeedSet(data: AudioPlayerAnalyticsData, speed: Float) {
        analyticsTracker.audioPlaybackSpeedSet(data, speed)
    }

    override fun onAudioSleepTimerSet(data: AudioPlayerAnalyticsData, sleeperType: TimerType) {
        analyticsTracker.audioSleepTimerSet(data, sleeperType)
    }

    override fun onAudioSleepTimerUpdated(
        data: AudioPlayerAnalyticsData,
        sleeperType: TimerType,
        action: TimerAction
    ) {
        analyticsTracker.audioSleepTimerUpdated(data, sleeperType, action)
    }

    override fun onAudioPlayerContextMenuOpened(data: AudioPlayerAnalyticsData) {
        analyticsTracker.audioPlayerContextMenuOpened(data)
    }

    /**
     * The menu item is logged by its resolved string resource, so the recorded label follows the
     * device locale.
     */
    override fun onAudioPlayerContextMenuItemSelected(data: AudioPlayerAnalyticsData, item: ContextMenuItem) {
        analyticsTracker.audioPlayerContextMenuItemSelected(data, context.getString(item.itemId))
    }
}
