/*
 * Sends each video event to Firebase Analytics as one logged event. Each event is checked against
 * the config on every call and then built into a Bundle of metadata fields and the app service.
 */
package trackers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import playerconfig.PlayerConfig
import tracking.TrackingEvent

/**
 * Logs each video event to the app's Firebase Analytics as "video_<name>" while the config has
 * analytics enabled.
 */
class AppEventSink(private val appContext: Context, private val config: PlayerConfig) : EventSink {

    override fun sendEvent(event: TrackingEvent) {
        // Checked on every event, so a change to analyticsEnabled applies from the next event.
        // When it is off, no bundle is built.
        if (!config.analyticsEnabled) return
        val metadata = event.trackingMetadata
        val params = Bundle().apply {
            putString("mvp_id", metadata.mvpId)
            putString("title", metadata.videoTitle)
            // A null format puts a null string under "format".
            putString("format", metadata.videoFormat?.name)
            // Stored with putLong, so the value is sent as a whole number.
            putLong("position", metadata.currentTimestamp.toLong())
            putString("service", config.appService)
        }
        // For an event named "play" the logged name is "video_play". The instance is fetched on
        // every call, not kept in a field.
        FirebaseAnalytics.getInstance(appContext).logEvent("video_${event.name}", params)
    }
}
