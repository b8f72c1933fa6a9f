/*
 * Extends EvroLioTracking to combine an audio event, its metadata and its state into one event via
 * audioEventsFactory, then pass it to reportEvent.
 */
package com.evrolio.tracking

import com.evrolio.tracking.data.audio.AudioEvent
import com.evrolio.tracking.data.audio.AudioMetadata
import com.evrolio.tracking.data.audio.AudioState

fun EvroLioTracking.reportAudioEvent(
    audioEvent: AudioEvent,
    audioMetadata: AudioMetadata,
    audioState: AudioState
) {
    val event = audioEventsFactory.createAudioEvent(audioEvent, audioMetadata, audioState)
    reportEvent(event)
}
