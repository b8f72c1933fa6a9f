/*
 * Keeps a Media3 MediaController, connected asynchronously to the session of AudioPlayerService,
 * in step with the queue held by AudioPlayerRepository, and turns player callbacks into calls on a
 * playback listener and an analytics listener. The player holds the current item at index 0, and
 * the repository queue is appended after it whenever the repository's queue LiveData emits. Player
 * callbacks reach this object only after the connection completes and restorePlaybackState
 * registers it as a listener. Per-item flags (playingStartPending, hasError, buffering) are shared
 * between the transition, state, error and progress callbacks. Every controller access waits on
 * the connection future.
 */
package com.evrolio.audioplayer.internal.service

import audio.analytics.AudioPlayerAnalyticsData
import audio.analytics.PlaybackState
import audio.analytics.getQueueData
import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.common.util.concurrent.ListenableFuture
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.AudioLogCategories
import com.evrolio.audioplayer.internal.analytics.model.AudioPlayerSource
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType
import com.evrolio.audioplayer.internal.utils.getAuditionName
import com.evrolio.logger.RingLogger
import config.AppConfigs
import core.ComposableHolder
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.playback.EvroLioAudioPlayerQueue
import app.playback.EvroLioAudioPlayerQueueItem
import app.playback.toAnalyticsData
import app.playback.toEvroLioAudioPlayerItem

/**
 * Acts as the Player.Listener for the connected controller and as the command surface for
 * playback, queue, sleep timer and context menu actions.
 */
internal class AudioPlayerController(
    private val context: Context,
    private val repository: AudioPlayerRepository,
    private val playbackListener: PlaybackItemListener,
    private val analyticsListener: AudioPlayerListener
) : Player.Listener {

    /**
     * Read again on every access; the value is passed into each MediaItem built here.
     */
    private val appName: String
        get() = AppNameProvider.getAppName(context)

    /**
     * Created in init; every use of the player goes through get() on this future.
     */
    private val controllerFuture: ListenableFuture<MediaController>
    /**
     * Handle of the per-second progress loop, started when playback starts and cancelled when it
     * stops.
     */
    private var progressJob: Job? = null
    /**
     * Holds the position in whole seconds, written on each progress tick and reset to 0 on item
     * transition; 15,999 ms becomes 15.
     */
    private var secondsCounter: Long = 0L
    /**
     * Coroutines launched here run on the main thread, the same thread the player callbacks use.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * When true, the next progress tick reports a playing start and then clears it; it is set
     * again on each item transition and when playback ends.
     */
    private var playingStartPending: Boolean = true
    /**
     * Set on STATE_BUFFERING and cleared on item transition or player error.
     */
    private var buffering: Boolean = false
    /**
     * Set by onPlayerError so that the next play report is not held back by a negative position;
     * cleared once that play is reported.
     */
    private var hasError: Boolean = false

    /**
     * get() blocks until the connection finishes and throws ExecutionException if the connection
     * failed.
     */
    private val mediaController get() = controllerFuture.get()
    private val mediaRouter = MediaRouter.getInstance(context)
    private val currentMediaId get() = mediaController.currentMediaItem?.mediaId
    private val isMediaQueueEmpty get() = mediaController.mediaItemCount == 0
    /**
     * Lazy so that init can build it on first use when it starts the connection.
     */
    private val sessionToken: SessionToken by lazy { buildSessionToken() }
    /**
     * Records whether the player had no items when prepare() was last called.
     */
    private var wasEmptyOnPrepare: Boolean = false

    /**
     * Updated by reportPlayingEnd only when the ended item converts to a player item; it starts as
     * MediaItem.EMPTY.
     */
    private var lastMediaItem: MediaItem = MediaItem.EMPTY

    /**
     * Play was requested but the player is not playing yet, for example while buffering; isPaused
     * means neither play is requested nor playback running.
     */
    private val isPreparing: Boolean get() = !mediaController.isPlaying && mediaController.playWhenReady
    private val isPaused: Boolean get() = !mediaController.isPlaying && !mediaController.playWhenReady

    init {
        // Starts connecting to the session of AudioPlayerService; this is where the lazy session
        // token is first built.
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        // Runs on the main thread once the future completes, whether it succeeded or failed;
        // initializeMediaController handles both outcomes.
        controllerFuture.addListener({ initializeMediaController(controllerFuture, this) }, ContextCompat.getMainExecutor(context))

        // Only live-audio routes are watched, so a route selection updates the output source used
        // in analytics.
        val mediaRouteSelector =
            MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO).build()
        mediaRouter.addCallback(mediaRouteSelector, object : MediaRouter.Callback() {
            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                super.onRouteSelected(router, route, reason)
                // The route's device type and speaker flag are mapped to an analytics source.
                PlaybackState.source = toAudioPlayerSource(Pair(route.deviceType, route.isDeviceSpeaker))
            }
        })

        // Without a lifecycle owner this observer stays registered; each emitted queue rebuilds
        // the player items after index 0.
        repository.getQueueLiveData().observeForever {
            replaceMediaQueue(this, it)
        }
    }

    private fun cancelProgressUpdate() = progressJob?.cancel()

    /**
     * Called after the repository add, so the position and the user-added count already include
     * the new item; the position is -1 if the id is not found.
     */
    private fun trackQueueItemAdded(newItem: EvroLioAudioPlayerItem, inPlayer: Boolean) {
        analyticsListener.onAudioQueueItemAdded(
            newItem.toAudioPlayerData(mediaController),
            getQueueData(
                position = indexOfQueueItem(newItem),
                itemsCount = countUserAddedItems(),
                inPlayer = inPlayer
            )
        )
    }

    /**
     * The caller passes the repository index plus one and this subtracts one, so a repository
     * index of 2 is reported as position 2; the item count is always 0 here.
     */
    private fun trackQueueItemRemoved(shouldTrackAnalytics: Boolean, removedItem: MediaItem, itemIndex: Int, inPlayer: Boolean) {
        if (!shouldTrackAnalytics) return
        analyticsListener.onAudioQueueItemRemoved(
            removedItem.toAnalyticsData(mediaController),
            getQueueData(
                position = (itemIndex - 1).toLong(),
                itemsCount = 0L,
                inPlayer = inPlayer
            )
        )
    }

    /**
     * Keeps index 0, the current item, and removes the rest from the end backwards, so the
     * remaining indices do not shift during removal. With 4 items it removes 3, 2 and 1, then
     * appends every repository item. An empty player gets nothing, so the queue loads only once an
     * item is at index 0.
     */
    private fun replaceMediaQueue(controller: AudioPlayerController, items: List<EvroLioAudioPlayerQueueItem>) {
        if (!controller.isMediaQueueEmpty) {
            for (i in controller.mediaController.mediaItemCount - 1 downTo 1) {
                controller.mediaController.removeMediaItem(i)
            }

            controller.mediaController.addMediaItems(items.map {
                it.item.toMediaItem(
                    it.item.url,
                    it.isAddedByUser,
                    controller.appName
                )
            })
        }
    }

    /**
     * Returns -1 when no queue entry has the item's id.
     */
    private fun indexOfQueueItem(item: EvroLioAudioPlayerItem): Long {
        return repository.getQueue().indexOfFirst { it.item.id == item.id }.toLong()
    }

    private fun countUserAddedItems(): Long {
        return repository.getQueue().count { it.isAddedByUser }.toLong()
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun findMediaItemById(id: String): MediaItem? {
        // Scans from the last index down, so when ids repeat, the item with the highest index is
        // returned.
        for (i in mediaController.mediaItemCount - 1 downTo 0) {
            val item = mediaController.getMediaItemAt(i)
            if (item.mediaId == id) {
                return item
            }
        }

        return null
    }

    /**
     * The first value is the route device type and the second is the speaker flag. The device-type
     * check comes first, so a type-3 route counts as BLUETOOTH even when it is also a speaker. A
     * speaker of another type maps to MOBILE, and anything else maps to EXTERNAL.
     */
    private fun toAudioPlayerSource(data: Pair<Int, Boolean>): AudioPlayerSource {
        return when {
            // route device type 3 is a bluetooth device
            data.first == 3 -> AudioPlayerSource.BLUETOOTH
            data.second -> AudioPlayerSource.MOBILE
            else -> AudioPlayerSource.EXTERNAL
        }
    }

    /**
     * Skips null items and items that do not convert. The end is reported with currentTime set to
     * the full duration, as if the item had played to its last moment.
     */
    private fun reportPlayingEnd(lastMediaItem: MediaItem?) {
        if (lastMediaItem == null) return
        lastMediaItem.toEvroLioAudioPlayerItem(mediaController)?.let {
            val analyticsData: AudioPlayerAnalyticsData = lastMediaItem.toAnalyticsData(mediaController)
            analyticsListener.onAudioPlayingEnd(analyticsData.copy(currentTime = analyticsData.duration), it)
            this.lastMediaItem = lastMediaItem
        }
    }

    /**
     * The repository is updated before tracking so that the analytics position and count see the
     * new item.
     */
    fun addToQueue(item: EvroLioAudioPlayerItem, isAddedByUser: Boolean, inPlayer: Boolean) {
        repository.addToQueue(item, isAddedByUser)
        trackQueueItemAdded(item, inPlayer)
        RingLogger.info("Item: ${item.id} added to queue.", AudioLogCategories.AUDIO_LOG_CATEGORY)
    }

    /**
     * Seeks to the current position minus the configured offset; with a position of 30,000 ms and
     * an offset of 10,000 ms the target is 20,000 ms. The logged position is the one before the
     * seek.
     */
    fun backward() {
        RingLogger.info(
            "Backward ${AppConfigs.baseConfiguration.backwardOffsetInMs}ms to: ${mediaController.currentPosition}",
            AudioLogCategories.AUDIO_LOG_CATEGORY
        )

        mediaController.seekTo(mediaController.currentPosition - AppConfigs.baseConfiguration.backwardOffsetInMs)
    }

    /**
     * Adds the configured offset to the current position; this code sets no upper bound against
     * the duration.
     */
    fun forward() {
        RingLogger.info(
            "Forward ${AppConfigs.baseConfiguration.forwardOffsetInMs}ms to: ${mediaController.currentPosition}",
            AudioLogCategories.AUDIO_LOG_CATEGORY
        )

        mediaController.seekTo(mediaController.currentPosition + AppConfigs.baseConfiguration.forwardOffsetInMs)
    }

    /**
     * Only reorders the repository; the analytics for the move are sent separately by
     * queueItemMoved.
     */
    fun movingQueueItem(oldPosition: Int, newPosition: Int) = repository.movingQueueItem(oldPosition, newPosition)

    /**
     * The shared menu handler runs first; analytics are sent only when there is a current item.
     */
    fun onContextMenuItemSelected(item: ContextMenuItem) {
        RingLogger.info("Context menu option selected: $item", AudioLogCategories.AUDIO_LOG_CATEGORY)
        ComposableHolder.shared.contextMenuHandler.onContextMenuItemSelected(item)
        mediaController.currentMediaItem?.let { analyticsListener.onAudioPlayerContextMenuItemSelected(it.toAnalyticsData(mediaController), item) }
    }

    fun onContextMenuOpened() {
        RingLogger.info("Context menu opened", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.currentMediaItem?.let { analyticsListener.onAudioPlayerContextMenuOpened(it.toAnalyticsData(mediaController)) }
    }

    /**
     * Each start of playback launches a fresh progress loop with its own 15-second count; a stop
     * cancels it. The listener is told before analytics are reported.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            progressJob = scope.launch {
                startProgressUpdate()
            }
        } else {
            cancelProgressUpdate()
        }

        playbackListener.onPlaybackItemIsPlaying(
            isPlaying,
            mediaController.currentMediaItem?.let { it.toEvroLioAudioPlayerItem(mediaController) }
        )

        mediaController.currentMediaItem?.toAnalyticsData(mediaController)?.let { reportPlayPauseChange(isPlaying, it) }
    }

    /**
     * A play is reported only when playing, play is requested, the state is READY, and the
     * position is non-negative or an error has occurred. A pause is reported only when READY with
     * play no longer requested, so a stall while play is still requested is not reported as a
     * pause.
     */
    private fun reportPlayPauseChange(isPlaying: Boolean, item: AudioPlayerAnalyticsData) {
         val playbackReady: Boolean = mediaController.playbackState == Player.STATE_READY
         val isPlayingNow: Boolean = mediaController.playWhenReady
         val isPositionSet = item.currentTime >= 0 || hasError

        if (isPlaying && isPlayingNow && playbackReady && isPositionSet ) {
            hasError = false
            analyticsListener.onAudioPlayPause(item, true)
        } else if (!isPlaying && !isPlayingNow && playbackReady) {
            analyticsListener.onAudioPlayPause(item, false)
        }
    }

    /**
     * Resets the per-item flags first, so the next progress tick reports a playing start for the
     * new item.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        playingStartPending = true
        secondsCounter = 0L
        buffering = false

        // A transition to index 1 or later leaves the finished item at index 0. Removing it
        // makes the current item index 0 again, which prepare() and
        // replaceFirstMediaItemAndPlay rely on, also when called from a callback of the same
        // change (an error of the new item). Playing end is reported only for automatic
        // transitions, not for seeks or skips.
        if (mediaController.currentMediaItemIndex > 0) {
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                reportPlayingEnd(mediaController.getMediaItemAt(0))
            }
            mediaController.removeMediaItem(0)
        }

        // The launched block runs after this callback returns. It announces the new item, marks it
        // as playing in the repository, and reports the start of audio.
        scope.launch {
            mediaItem?.let {
                // Bitrate is reset for the new item before its tracks are read in onTracksChanged.
                PlaybackState.bitrate = 0
                val item: EvroLioAudioPlayerItem = it.toEvroLioAudioPlayerItem(mediaController)
                RingLogger.info("On tracks changed: $item", AudioLogCategories.AUDIO_LOG_CATEGORY)
                playbackListener.onPlaybackItemReady(item)

                repository.playFromQueue(item)

                val analyticsData: AudioPlayerAnalyticsData = item.toAudioPlayerData(mediaController)
                // The publication id is copied onto the analytics data explicitly before the start
                // is reported.
                analyticsData.publicationId = item.publicationId

                analyticsListener.onAudioStart(analyticsData)
            }

            // New item already ready: its playing start is reported again
            if (mediaController.playbackState == Player.STATE_READY) {
                playingStartPending = true
            }
        }

        super.onMediaItemTransition(mediaItem, reason)
    }

    /**
     * Only radio items forward titles. A null or empty title returns from the whole method, so the
     * log line below is skipped in that case.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        repository.getCurrentPlayerItem()?.let {
            if (it.mediaType == "radio") {
                val title = mediaMetadata.title?.takeIf { title -> title.isNotEmpty() } ?: return
                playbackListener.onPlaybackItemMetadataChanged(title.toString().getAuditionName())
            }
        }

        RingLogger.info("On media metadata changed: ${mediaMetadata.title}", AudioLogCategories.AUDIO_LOG_CATEGORY)
    }

    /**
     * Applies the speed live; onPlaybackSpeedSet only reports the confirmed choice to analytics.
     */
    fun onPlaybackSpeedChanged(speed: Float) {
        RingLogger.info("Playback speed changed to: $speed", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.setPlaybackSpeed(speed)
    }

    fun onPlaybackSpeedSet(speed: Float) {
        RingLogger.info("Playback speed approved: $speed", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.currentMediaItem?.let { analyticsListener.onAudioPlaybackSpeedSet(it.toAnalyticsData(mediaController), speed) }
    }

    /**
     * The active flag is pushed for every state, including IDLE, which has no branch of its own.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        playbackListener.onPlaybackItemIsActive(isPreparing)

        when (playbackState) {
            Player.STATE_BUFFERING -> {
                buffering = true
            }

            Player.STATE_READY -> {
                // Sends a progress update right away when the item becomes ready, flagged as
                // coming from the READY state rather than from the timer.
                playbackListener.onPlaybackItemProgressChanged(
                    id = currentMediaId,
                    progressInMs = mediaController.currentPosition,
                    durationInMs = mediaController.duration,
                    onStateReady = true
                )
            }

            // Marks the start as pending, reports the end of the current item, then tells the
            // listener playback finished.
            Player.STATE_ENDED -> {
                playingStartPending = true
                reportPlayingEnd(mediaController.currentMediaItem)
                playbackListener.onPlaybackItemFinished()
            }
        }

        super.onPlaybackStateChanged(playbackState)
    }

    /**
     * The listener receives the error mapped through toMediaStateError before the flags are
     * updated.
     */
    override fun onPlayerError(error: PlaybackException) {
        playbackListener.onPlaybackItemError(error.toMediaStateError)
        hasError = true
        buffering = false
        RingLogger.error("Player error occurred: ${error.message}", AudioLogCategories.AUDIO_LOG_CATEGORY)
    }

    /**
     * Pauses in every case; only when atTheEnd is true does it jump to the duration and report the
     * item as ended.
     */
    fun onSleeperFinished(atTheEnd: Boolean) {
        RingLogger.info("Sleeper finished", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.pause()
        if (atTheEnd) {
            mediaController.seekTo(mediaController.duration)
            reportPlayingEnd(mediaController.currentMediaItem)
        }
    }

    /**
     * Analytics are sent only when there is a current item, the same as in onSleeperUpdated.
     */
    fun onSleeperStarted(timerType: TimerType) {
        RingLogger.info("Sleeper started, timerType: $timerType", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.currentMediaItem?.let { analyticsListener.onAudioSleepTimerSet(it.toAnalyticsData(mediaController), timerType) }
    }

    fun onSleeperUpdated(timerType: TimerType, action: TimerAction) {
        RingLogger.info("Sleeper updated, timerType: $timerType, action: $action", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.currentMediaItem?.let { analyticsListener.onAudioSleepTimerUpdated(it.toAnalyticsData(mediaController), timerType, action) }
    }

    /**
     * Each track change is handed to TrackBitrateExtractor.
     */
    override fun onTracksChanged(tracks: Tracks) {
        TrackBitrateExtractor.extract(tracks)
    }

    fun pause() {
        RingLogger.info("Pause playing", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.pause()
    }

    fun play() {
        RingLogger.info("Start playing.", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.play()
    }

    /**
     * The repository picks the entry at the index and hands it to replaceFirstMediaItemAndPlay.
     */
    fun playFromQueue(index: Int) = repository.playFromQueue(index, ::replaceFirstMediaItemAndPlay)

    /**
     * Plays the entry at index 0 of the repository queue.
     */
    fun playNextFromQueue() = playFromQueue(0)

    /**
     * isPaused is checked first. Right after play(), isPreparing is normally true because play is
     * requested but not yet running. A pause always reports the item as inactive.
     */
    fun playPause() {
        val playing = mediaController.playWhenReady

        when {
            isPaused -> {
                mediaController.play()

                playbackListener.onPlaybackItemIsActive(isPreparing)
            }

            playing -> {
                mediaController.pause()

                playbackListener.onPlaybackItemIsActive(false)
            }
        }
    }

    /**
     * Sets the item at index 0 and prepares it, then seeks to the saved progress unless the item
     * is a fragment. A radio item clears the auto queue and returns. Otherwise a non-null queue
     * replaces the auto queue, and a null queue leaves it unchanged.
     */
    fun prepare(item: EvroLioAudioPlayerItem, queue: EvroLioAudioPlayerQueue?) {
        PlaybackState.changedByUser = true
        wasEmptyOnPrepare = mediaController.mediaItemCount == 0
        val mediaItem = item.toMediaItem(item.url, false, appName)

        mediaController.replaceMediaItem(0, mediaItem)
        mediaController.prepare()

        if (!item.isFragment) {
            mediaController.seekTo(0, item.progressInMs)
        }

        RingLogger.info("Preparing item: $item", AudioLogCategories.AUDIO_LOG_CATEGORY)
        playbackListener.onPlaybackItemBuffering(item, mediaController.duration)

        if (item.mediaType == "radio") {
            repository.updateAutoQueue(emptyList())
            return
        }

        queue?.items?.let { repository.updateAutoQueue(it) }
        RingLogger.info("Adding items to queue: $queue", AudioLogCategories.AUDIO_LOG_CATEGORY)
    }

    /**
     * Reads the item at newPosition, so it must be called after the repository has applied the
     * move. newPosition must be inside the queue, or the list access throws.
     */
    fun queueItemMoved(oldPosition: Int, newPosition: Int) {
        val analyticsData = repository.getQueue()[newPosition]
        analyticsListener.onAudioQueueItemChangedOrder(
            analyticsData.item.toAudioPlayerData(mediaController),
            getQueueData(
                oldPosition.toLong(),
                newPosition.toLong(),
                countUserAddedItems(),
                true
            )
        )
    }

    /**
     * The repository is cleared first, so the item count comes from the caller instead of the
     * repository.
     */
    fun removeAllFromQueue(count: Int) {
        repository.removeAllFromQueue()
        analyticsListener.onAudioQueueAllItemsRemoved(getQueueData(itemsCount = count.toLong(), inPlayer = true))
    }

    /**
     * The repository removes the entry and calls back with its index; analytics are sent only if
     * the id is still found among the player's items.
     */
    fun removeFromQueue(id: String, inPlayer: Boolean, shouldTrackAnalytics: Boolean = true) =
        repository.removeFromQueue(id) { index ->
            removeQueueItemCallback(
                controller = this,
                id = id,
                shouldTrackAnalytics = shouldTrackAnalytics,
                inPlayer = inPlayer,
                index = index.toInt()
            )
        }

    /**
     * Seeks within the current item.
     */
    fun seekTo(progress: Long) {
        RingLogger.info("Seek to: $progress", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.seekTo(progress)
    }

    /**
     * Cancels the progress loop directly as well, then tells the listener playback stopped.
     */
    fun stop() {
        RingLogger.info("Stop playing", AudioLogCategories.AUDIO_LOG_CATEGORY)
        mediaController.stop()
        cancelProgressUpdate()
        playbackListener.onPlaybackItemStopped()
    }

    /**
     * The future is already complete here, so get() returns or throws at once. A rejected
     * connection arrives as an ExecutionException wrapping a SecurityException. Errors thrown
     * inside restorePlaybackState are caught and logged too. On failure no listener is attached,
     * so no player callbacks reach this object.
     */
    private fun initializeMediaController(listenableFuture: ListenableFuture<MediaController>, audioPlayerController: AudioPlayerController) {
        runCatching {
            RingLogger.info("Media controller initialized. + ${listenableFuture.get()}", AudioLogCategories.AUDIO_LOG_CATEGORY)

            audioPlayerController.restorePlaybackState(listenableFuture, audioPlayerController)
        }.onFailure { error ->
            when (error) {
                is ExecutionException -> {
                    if (error.cause is SecurityException) {
                        val cause = error.cause
                        val message = error.localizedMessage
                        RingLogger.error(
                            "Security exception: Session rejected the connection " + "$error cause $cause ${message}",
                            AudioLogCategories.AUDIO_LOG_CATEGORY
                        )
                    } else {
                        RingLogger.error("Error initializing media controller: ${error.message}", AudioLogCategories.AUDIO_LOG_CATEGORY)
                    }
                }

                else -> RingLogger.error("Error initializing media controller: ${error.message}", AudioLogCategories.AUDIO_LOG_CATEGORY)
            }
        }
    }

    /**
     * The listener is attached before prepare(), so the callbacks that prepare() causes reach this
     * object. The stored queue is written back through updateQueue. A saved current item is then
     * prepared at its saved progress with the full queue, and announced as ready.
     */
    private fun restorePlaybackState(
        listenableFuture: ListenableFuture<MediaController>,
        audioPlayerController: AudioPlayerController
    ) {
        listenableFuture.get().addListener(this)
        val repository = repository

        repository.updateQueue(repository.getQueue())

        repository.getCurrentPlayerItem()?.let { item ->
            audioPlayerController.prepare(
                item.copy(progressInMs = repository.getCurrentProgress()),
                EvroLioAudioPlayerQueue(items = repository.getQueue())
            )
            audioPlayerController.playbackListener.onPlaybackItemReady(item)
        }

        RingLogger.info("Controller initialized, listener assigned.", AudioLogCategories.AUDIO_LOG_CATEGORY)
    }

    /**
     * Replaces only index 0; the player items after it stay in place. It then prepares and starts
     * playback.
     */
    private fun replaceFirstMediaItemAndPlay(item: EvroLioAudioPlayerQueueItem) {
        mediaController.replaceMediaItem(0, item.item.toMediaItem(item.item.url, item.isAddedByUser, appName))
        mediaController.prepare()
        mediaController.play()
    }
    /**
     * Ensures the playing start is reported at most once between resets of playingStartPending.
     */
    private fun reportPlayingStartOnce(audioPlayerData: AudioPlayerAnalyticsData) {
        if (playingStartPending) {
            analyticsListener.onAudioPlayingStart(audioPlayerData)
            playingStartPending = false
        }
    }

    /**
     * Loops until the job is cancelled; delay is the point where cancellation takes effect.
     * Progress is pushed only while play is requested. The playing start is reported on the first
     * tick, about one second after playback begins.
     */
    private suspend fun startProgressUpdate() {
        var elapsedMs = 0
        while (true) {
            elapsedMs += 1000
            delay(1000L)

            if (mediaController.playWhenReady) {
                playbackListener.onPlaybackItemProgressChanged(
                    id = currentMediaId,
                    progressInMs = mediaController.currentPosition,
                    durationInMs = mediaController.duration,
                    onStateReady = false
                )
            }

            // Integer division drops the milliseconds, so 15,999 ms is stored as 15.
            secondsCounter = mediaController.currentPosition / 1000
            mediaController.currentMediaItem?.let {
                // The counter hits 15,000 on the 15th tick and is then reset, so keep-playing
                // fires at ticks 15, 30 and so on. A stop before tick 15 loses the partial count,
                // because each loop starts again at 0.
                val audioPlayerData = it.toEvroLioAudioPlayerItem(mediaController).toAudioPlayerData(mediaController)
                // keep-playing is reported after every 15 seconds of updates
                if (elapsedMs == 15000 && mediaController.currentMediaItem != null) {
                    analyticsListener.onAudioKeepPlaying(audioPlayerData)
                    elapsedMs = 0
                }

                reportPlayingStartOnce(audioPlayerData)
            }
        }
    }

    /**
     * Points the session token at the AudioPlayerService component.
     */
    private fun buildSessionToken(): SessionToken = SessionToken(context, ComponentName(context, AudioPlayerService::class.java))

    /**
     * Passes index + 1 because trackQueueItemRemoved subtracts one before reporting the position.
     */
    private fun removeQueueItemCallback(controller:AudioPlayerController, id: String, shouldTrackAnalytics: Boolean, inPlayer: Boolean, index: Int) {
        controller.findMediaItemById(id)?.let {
            controller.trackQueueItemRemoved(shouldTrackAnalytics, it, index + 1, inPlayer)
        }
    }
}
