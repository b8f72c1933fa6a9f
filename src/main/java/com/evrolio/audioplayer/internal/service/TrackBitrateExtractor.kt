/*
 * Reads the audio bitrate of the given tracks into the shared PlaybackState.
 */
package com.evrolio.audioplayer.internal.service

import androidx.annotation.OptIn
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import audio.analytics.PlaybackState

internal object TrackBitrateExtractor {
    @OptIn(UnstableApi::class)
    fun extract(tracks: Tracks) {
        // Every audio track overwrites the value, so the last one scanned across all groups wins;
        // with no audio track the previous value stays.
        tracks.groups.forEach { group ->
            for (i in 0 until group.length) {
                val mimeType = group.getTrackFormat(i).sampleMimeType
                if (mimeType?.startsWith("audio/") == true) {
                    val bitrate = group.getTrackFormat(i).bitrate
                    // Bits per second to kbps: 128000 gives 128.
                    val bitrateKbps = bitrate / 1000f
                    PlaybackState.bitrate = bitrateKbps.toInt()
                }
            }
        }
    }
}
