/*
 * Fans each tracking event out, in list order, to a config-based sink and an app-context sink
 * built once at construction.
 */
package com.evrolio.player

import android.content.Context
import playerconfig.PlayerConfig
import trackers.AppEventSink
import trackers.ConfigEventSink
import trackers.EventSink
import tracking.TrackingEvent

class TrackingManager(
    appContext: Context,
    config: PlayerConfig
) {

    private val trackers: List<EventSink> = listOf(
        ConfigEventSink(config),
        AppEventSink(appContext, config)
    )

    fun sendEvent(event: TrackingEvent) {
        // An exception from one sink stops delivery to the sinks after it.
        for (tracker in trackers) {
            tracker.sendEvent(event)
        }
    }
}
