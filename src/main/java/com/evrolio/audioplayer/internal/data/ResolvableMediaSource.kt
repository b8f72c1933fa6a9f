/*
 * Wraps a Media3 MediaSource so that, when the player prepares it, the item is first resolved
 * through the shared source resolver. The URI in the item's local configuration is then
 * overwritten by reflection with either the full-episode url or the fragment url. Other
 * MediaSource calls forward to the wrapped source unchanged. The resolved progress is kept in
 * positionInMs, which StartPositionMediaSource reads when the child timeline refreshes, so that
 * value is only meaningful after prepareSource has run.
 */
package com.evrolio.audioplayer.internal.data

import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.playback.toEvroLioAudioPlayerItem
import com.evrolio.logger.RingLogger
import kotlinx.coroutines.runBlocking
import core.ComposableHolder

/**
 * This is a decorator class that resolves the item when the player starts preparing the media source,
 * then sets the resolved fragment or full episode url as the mediaItem uri of the Android Media3 `MediaSource`.
 */
@UnstableApi
class ResolvableMediaSource(private val base: MediaSource) : MediaSource {

    /** refers to resolved progress in milliseconds */
    var positionInMs = 0L

    /**
     * Listener, period and enable/disable calls pass straight through, so the wrapped source keeps
     * its own behaviour and state.
     */
    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) =
        base.addDrmEventListener(handler, eventListener)

    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) =
        base.addEventListener(handler, eventListener)

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        base.createPeriod(id, allocator, startPositionUs)

    override fun disable(caller: MediaSource.MediaSourceCaller) =
        base.disable(caller)

    override fun enable(caller: MediaSource.MediaSourceCaller) =
        base.enable(caller)

    /**
     * mediaItem here is the wrapped source's item, so prepareSource edits that item's
     * configuration.
     */
    override fun getMediaItem(): MediaItem =
        base.mediaItem

    override fun maybeThrowSourceInfoRefreshError() =
        base.maybeThrowSourceInfoRefreshError()

    override fun prepareSource(
        caller: MediaSource.MediaSourceCaller,
        mediaTransferListener: TransferListener?,
        playerId: PlayerId
    ) {
        // runBlocking suspends nothing; it blocks whichever thread calls prepareSource until the
        // resolver returns.
        val fragmentResolvedUri = runBlocking {
            ComposableHolder.shared.sourceResolver.let {
                val item = it.updateAudioPlayerItem(mediaItem.toEvroLioAudioPlayerItem())
                RingLogger.info("Resolved item - $item}")
                // Set before base.prepareSource so that a timeline refresh triggered by preparing
                // already sees the resolved position.
                positionInMs = item.item.progressInMs
                // The chosen url may be null, which the check below handles by leaving the
                // original uri in place.
                if (item.shouldPlayFullEpisode) {
                    item.item.url
                } else {
                    item.item.fragmentUrl
                }
            }
        }
        // Items without a local configuration are prepared with their original, unresolved
        // address.
        mediaItem.localConfiguration?.let {
            if (fragmentResolvedUri != null) {
                // Mutates the existing LocalConfiguration object in place instead of building a
                // new MediaItem.
                uri.set(it, Uri.parse(fragmentResolvedUri))
            }
        }
        // Must come after the uri swap, otherwise the base source would load the unresolved
        // address.
        base.prepareSource(caller, mediaTransferListener, playerId)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) =
        base.releasePeriod(mediaPeriod)

    override fun releaseSource(caller: MediaSource.MediaSourceCaller) =
        base.releaseSource(caller)

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) =
        base.removeDrmEventListener(eventListener)

    override fun removeEventListener(eventListener: MediaSourceEventListener) =
        base.removeEventListener(eventListener)

    /**
     * It is a decorated factory that creates [ResolvableMediaSource] with resolving capability
     *
     */
    class ResolvingMediaSourceFactory(private val base: MediaSource.Factory) : MediaSource.Factory by base {
        // Every source from this factory is wrapped twice: base, then resolving, then
        // start-position, while the other Factory methods delegate to base.
        override fun createMediaSource(mediaItem: MediaItem): StartPositionMediaSource =
            ResolvableMediaSource(base.createMediaSource(mediaItem.buildUpon().setUri(mediaItem.localConfiguration?.uri).build()))
                .let { StartPositionMediaSource(it) }
    }

    companion object {
        /** Reflective access to [MediaItem.LocalConfiguration.uri], which is replaced with the resolved url */
        private val uri = MediaItem.LocalConfiguration::class.java.getDeclaredField("uri").apply {
            // Needed so that set() can write the field; the lookup runs once per class load.
            isAccessible = true
        }
    }
}
