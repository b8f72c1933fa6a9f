package app.ixrilio.media

/**
 * Holds mutable state for the media session service lifecycle.
 */
data class IxrilioServiceState(
    var wasPlaybackStopped: Boolean = false
)
