/*
 * Holds the state of an audio player screen as StateFlows: the current item and its metadata, the
 * queue, playing and buffering flags, panel visibility flags, progress, duration, selected queue
 * items and playback speed. Setter methods push values in, and player events go out through a
 * LiveData. The current item and queue come from the repository only after observerCurrentItem and
 * observeQueue are called; until then they hold the repository's item read at construction and an
 * empty queue. A SleepTimerManager is given the same event LiveData and the progress, duration,
 * playing and speed flows, so values fed in here also reach it.
 */
package com.evrolio.audioplayer.internal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.playback.PlayerEvent
import app.playback.EvroLioAudioPlayerQueue
import app.playback.EvroLioAudioPlayerQueueItem
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.AudioMeta
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedPreferences
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerManager
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreferences
import audioconfig.DownloadActionsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AudioPlayerViewModel internal constructor(
    timerSharedPreferences: SleepTimerPreferences,
    private val playbackSpeedSharedPreferences: PlaybackSpeedPreferences,
    private val repository: AudioPlayerRepository,
    internal val downloadActionsListener: DownloadActionsListener,
) : ViewModel() {

    private val playbackState = MutableLiveData<PlayerEvent>()
    fun onPlayerEventAction(event: PlayerEvent) {
        // Assigning value is a LiveData setValue, which must run on the main thread; a new event
        // replaces the last one, which is the only one a late observer sees.
        playbackState.value = event
    }

    fun playbackSpeedSet() {
        // Re-sends the saved speed as an approval event without touching playbackSpeedFlow, unlike
        // updatePlaybackSpeed.
        onPlayerEventAction(PlayerEvent.PlaybackSpeedApproved(playbackSpeedSharedPreferences.playbackSpeed))
    }

    fun getPlaybackState(): LiveData<PlayerEvent> { return playbackState }

    /**
     * Seeded synchronously from the repository; the collector in observerCurrentItem replaces it
     * on each change.
     */
    private val currentItemFlow = MutableStateFlow(repository.getCurrentPlayerItem())
    private val currentItemState = currentItemFlow.asStateFlow()
    val currentPlayerItem: StateFlow<EvroLioAudioPlayerItem?> = currentItemState

    /**
     * Maps the item to its metadata, and distinctUntilChanged drops a value equal to the previous
     * one. With SharingStarted.Lazily, mapping starts at the first subscriber and runs until
     * viewModelScope ends, so the value stays null until then.
     */
    internal val currentPlayerItemMeta: StateFlow<AudioMeta?> = currentItemFlow.asStateFlow()
        .map { it?.run { AudioMeta(id, title, seriesTitle, imageUrl, mediaType) } }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    private val queueFlow = MutableStateFlow(EvroLioAudioPlayerQueue())
    private val queueState = queueFlow.asStateFlow()
    val queue: StateFlow<EvroLioAudioPlayerQueue> = queueState

    private val playingFlow = MutableStateFlow(false)
    private val playingState = playingFlow.asStateFlow()
    val isPlaying: StateFlow<Boolean> = playingState

    /**
     * Starts true, so the player counts as buffering until setIsBuffering(false) is called.
     */
    private val bufferingFlow = MutableStateFlow(true)
    private val bufferingState = bufferingFlow.asStateFlow()
    val isBuffering: StateFlow<Boolean> = bufferingState

    private val queueVisibleFlow = MutableStateFlow(false)
    private val queueVisibleState = queueVisibleFlow.asStateFlow()
    val isQueue: StateFlow<Boolean> = queueVisibleState

    private val expandedFlow = MutableStateFlow(false)
    private val expandedState = expandedFlow.asStateFlow()
    val isExpanded: StateFlow<Boolean> = expandedState

    private val overlayFlow = MutableStateFlow(false)
    private val overlayState = overlayFlow.asStateFlow()
    val isOverlay: StateFlow<Boolean> = overlayState

    private val contextMenuFlow = MutableStateFlow(false)
    private val contextMenuState = contextMenuFlow.asStateFlow()
    val isContextMenuVisible: StateFlow<Boolean> = contextMenuState

    private val progressFlow = MutableStateFlow(0L)
    private val progressState = progressFlow.asStateFlow()
    val progress: StateFlow<Long> = progressState

    /**
     * Starts at 0L, not null; only updateDuration can set null.
     */
    private val durationFlow = MutableStateFlow<Long?>(0L)
    private val durationState = durationFlow.asStateFlow()
    val duration: StateFlow<Long?> = durationState

    private val selectedQueueItemsFlow = MutableStateFlow<List<EvroLioAudioPlayerQueueItem>>(listOf())
    private val selectedQueueItemsState = selectedQueueItemsFlow.asStateFlow()
    val selectedQueueItem: StateFlow<List<EvroLioAudioPlayerQueueItem>> = selectedQueueItemsState

    private val playbackSpeedFlow = MutableStateFlow(playbackSpeedSharedPreferences.playbackSpeed)
    private val playbackSpeedState = playbackSpeedFlow.asStateFlow()
    val playbackSpeed: StateFlow<Float> = playbackSpeedState

    /**
     * Property initializers run in declaration order, so this must stay below every flow it
     * receives, and sleepTimerSeconds and sleeperAtEpisodeEnd must stay below this.
     */
    private val sleepTimerManager = SleepTimerManager(
        timerSharedPreferences, playbackState, progressFlow, durationFlow, playingFlow, this.viewModelScope, playbackSpeedState
    )

    fun setPlaying(isPlaying: Boolean) { playingFlow.value = isPlaying }
    fun setIsBuffering(isBuffering: Boolean) { bufferingFlow.value = isBuffering }
    fun setQueue(isQueue: Boolean) { queueVisibleFlow.value = isQueue }
    fun setExpanded(isExpanded: Boolean) { expandedFlow.value = isExpanded }
    fun setOverlay(isOverlay: Boolean) { overlayFlow.value = isOverlay }
    fun setContextMenu(isVisible: Boolean) { contextMenuFlow.value = isVisible }

    val sleepTimerSeconds = sleepTimerManager.sleepTimerSeconds
    val sleeperAtEpisodeEnd = sleepTimerManager.sleeperAtEpisodeEnd

    /**
     * The manager takes seconds, so 15 minutes becomes 15 * 60L = 900.
     */
    fun setSleeper(minutes: Int, isSetByUser: Boolean) { sleepTimerManager.setSleeper(minutes * 60L, isSetByUser) }
    fun decreaseSleeper() = sleepTimerManager.decreaseSleeper()
    fun increaseSleeper() = sleepTimerManager.increaseSleeper()
    fun setSleeperOnAudioFinish() { sleepTimerManager.setSleeperOnAudioFinish() }
    fun cancelSleeper(isStoppedByUser: Boolean) { sleepTimerManager.cancelSleeper(isStoppedByUser) }

    fun getTimerPickerValue(): Int { return sleepTimerManager.getTimerPickerValue() }

    fun updateProgress(progress: Long) {
        progressFlow.value = progress
    }

    fun updateDuration(duration: Long?) {
        durationFlow.value = duration
    }

    fun updatePlaybackSpeed(playbackSpeed: Float) {
        // The speed is saved to preferences before the flow and the event change, so the next
        // start of the view model reads the new value in playbackSpeedFlow's initial value.
        playbackSpeedSharedPreferences.playbackSpeed = playbackSpeed
        playbackSpeedFlow.value = playbackSpeed
        onPlayerEventAction(PlayerEvent.PlaybackSpeedChanged(playbackSpeed))
    }

    // The selection holds only user-added or only other items; an item of the other kind starts a new selection.
    fun addSelectedQueueItem(item: EvroLioAudioPlayerQueueItem) {
        item.apply {
            // For example, with [A] selected where A is user-added, adding B that is not
            // user-added gives [B], while adding user-added C gives [A, C]. Adding an item already
            // selected lists it twice, because plus does not check for it.
            if (isAddedByUser && selectedQueueItemsFlow.value.isNotEmpty() && selectedQueueItemsFlow.value.any { !it.isAddedByUser }) {
                selectedQueueItemsFlow.value = listOf(this)
            } else if (!isAddedByUser && selectedQueueItemsFlow.value.isNotEmpty() && selectedQueueItemsFlow.value.any { it.isAddedByUser }) {
                selectedQueueItemsFlow.value = listOf(this)
            } else {
                selectedQueueItemsFlow.value = selectedQueueItemsFlow.value.plus(this)
            }
        }
    }

    /**
     * minus removes only the first element equal to item, so a duplicated item needs two calls.
     */
    fun removeSelectedQueueItem(item: EvroLioAudioPlayerQueueItem) { selectedQueueItemsFlow.value = selectedQueueItemsFlow.value.minus(item) }
    fun clearSelectedQueueItems() { selectedQueueItemsFlow.value = listOf() }

    /**
     * Each call starts another collector on Dispatchers.IO and returns its Job; it also stops when
     * viewModelScope is cancelled. Each new item gets progressInMs from the repository's current
     * progress at the time it is collected. tryEmit on a MutableStateFlow always succeeds.
     */
    fun observerCurrentItem() = viewModelScope.launch(Dispatchers.IO) {
        repository.getCurrentPlayerItemLiveData().asFlow()
            .distinctUntilChanged()
            .collectLatest { item ->
                currentItemFlow.tryEmit(
                    item?.copy(
                        progressInMs = repository.getCurrentProgress()
                    )
                )
            }
    }

    /**
     * A null list from the LiveData makes items!! throw a NullPointerException, which ends this
     * collector.
     */
    fun observeQueue() = viewModelScope.launch(Dispatchers.IO) {
        repository.getQueueLiveData().asFlow()
            .distinctUntilChanged()
            .collectLatest { items ->
                queueFlow.tryEmit(EvroLioAudioPlayerQueue(items!!))
            }
    }
}
