package com.evrolio.audioplayer.internal.data

import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ForwardingTimeline
import androidx.media3.exoplayer.source.WrappingMediaSource

/**
 * [StartPositionMediaSource] is a decorator for [ResolvableMediaSource] which sets the start position from the resolved source
 * @param resolvableMediaSource source that was resolved with a resolved item with start position
 */
@UnstableApi
class StartPositionMediaSource(private val resolvableMediaSource: ResolvableMediaSource) : WrappingMediaSource(resolvableMediaSource) {

    override fun onChildSourceInfoRefreshed(newTimeline: Timeline) {
        // The child reports its timeline only after prepareSource has stored positionInMs, so the
        // resolved position is applied.
        super.onChildSourceInfoRefreshed(StartPositionTimeline(newTimeline, resolvableMediaSource.positionInMs))
    }

    /**
     * Timeline for default position
     * @param startPositionMs starting position in milliseconds
     */
    class StartPositionTimeline(timeline: Timeline, private val startPositionMs: Long) : ForwardingTimeline(timeline) {
        override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window = super.getWindow(
            windowIndex,
            window,
            defaultPositionProjectionUs
        ).apply {
            // Every window starts at the resolved progress, e.g. 1500 ms becomes 1_500_000 µs,
            // whatever projection was asked for.
            defaultPositionUs = Util.msToUs(startPositionMs)
        }
    }
}
