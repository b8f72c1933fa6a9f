package trackers

import tracking.TrackingEvent

/**
 * One destination of the video player's tracking events.
 */
interface EventSink {
    fun sendEvent(event: TrackingEvent)
}
