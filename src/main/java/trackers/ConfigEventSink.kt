package trackers

import com.evrolio.tracking.EvroLioTracking
import playerconfig.PlayerConfig
import tracking.TrackingEvent
import com.evrolio.tracking.TrackingEvent as RingTrackingEvent

/**
 * Reports each video event to the tracking SDK as "video_<name>", with the app's identity from the
 * player config, the player's state and the host's metadata.
 */
class ConfigEventSink(private val config: PlayerConfig) : EventSink {

    override fun sendEvent(event: TrackingEvent) {
        EvroLioTracking.reportEvent(
            RingTrackingEvent(
                "video_${event.name}",
                mapOf(
                    "appId" to config.appId,
                    "appService" to config.appService,
                    "appVersion" to config.appVersion,
                    "state" to event.trackingMetadata,
                    "session" to event.viewSessionMetadata
                )
            )
        )
    }
}
