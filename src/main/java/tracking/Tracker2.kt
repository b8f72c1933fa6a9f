package tracking

import audio.analytics.AudioPlayerEvent

/**
 * Receives every player event; each implementation decides which names it forwards.
 */
interface Tracker2 {
    fun trackEvent(event: AudioPlayerEvent)
}
