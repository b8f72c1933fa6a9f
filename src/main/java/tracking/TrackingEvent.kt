/*
 * Gives every video tracking event a fixed lowercase name and carries two pieces of context with
 * it: the player state in TrackingMetadata and the host's EvroLioPlayerMetadata. The base class is
 * sealed, so the eleven subclasses below are the full set, and a `when` over a TrackingEvent can
 * be exhaustive without an else branch. Each subclass passes its arguments up unchanged, so
 * subclasses differ only in type and in the name string, and a sink can dispatch on either.
 */
package tracking

import com.evrolio.player.EvroLioPlayerMetadata

/**
 * A video playback event, sent through TrackingManager to every event sink: the player's state
 * and the metadata the host gave the player.
 */
sealed class TrackingEvent(
    val name: String,
    val trackingMetadata: TrackingMetadata,
    val viewSessionMetadata: EvroLioPlayerMetadata
) {
    /**
     * Raised with the name "ready"; like every subclass here it adds no fields or behaviour of its
     * own.
     */
    class Ready(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("ready", trackingMetadata, viewSessionMetadata)

    class Start(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("start", trackingMetadata, viewSessionMetadata)

    class Autoplay(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("autoplay", trackingMetadata, viewSessionMetadata)

    class Resume(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("resume", trackingMetadata, viewSessionMetadata)

    class Pause(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("pause", trackingMetadata, viewSessionMetadata)

    class Buffer(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("buffer", trackingMetadata, viewSessionMetadata)

    class Progress(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("progress", trackingMetadata, viewSessionMetadata)

    class Complete(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("complete", trackingMetadata, viewSessionMetadata)

    class Volume(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("volume", trackingMetadata, viewSessionMetadata)

    /**
     * Sinks that match on name rather than on type must use these exact spellings, such as
     * "progress" and "playback".
     */
    class Playback(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("playback", trackingMetadata, viewSessionMetadata)

    class Destroy(trackingMetadata: TrackingMetadata, viewSessionMetadata: EvroLioPlayerMetadata) :
        TrackingEvent("destroy", trackingMetadata, viewSessionMetadata)
}
