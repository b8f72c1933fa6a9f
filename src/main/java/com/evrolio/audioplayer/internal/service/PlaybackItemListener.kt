package com.evrolio.audioplayer.internal.service

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem

/**
 * Playback state callbacks. Item and id parameters may be null.
 */
internal interface PlaybackItemListener {
    // loading
    fun onPlaybackItemBuffering(item: EvroLioAudioPlayerItem?, durationInMs: Long)

    // ready to play
    fun onPlaybackItemReady(item: EvroLioAudioPlayerItem?)

    // playing, current progress and total duration in ms
    fun onPlaybackItemProgressChanged(
        id: String?,
        progressInMs: Long,
        durationInMs: Long,
        onStateReady: Boolean
    )

    fun onPlaybackItemIsActive(isBuffering: Boolean)

    // pause or stop
    fun onPlaybackItemIsPlaying(isPlaying: Boolean, item: EvroLioAudioPlayerItem?)

    // stopped
    fun onPlaybackItemStopped()

    // error
    fun onPlaybackItemError(mediaStateError: MediaStateError)

    // finished
    fun onPlaybackItemFinished()

    //metadata
    fun onPlaybackItemMetadataChanged(title: String?)
}
