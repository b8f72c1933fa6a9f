/*
 * Common contract that lets each analytics backend receive the same player events.
 */
package tracking

import audio.analytics.AudioPlayerEvent

interface Tracker {
    fun trackEvent(event: AudioPlayerEvent)
}
