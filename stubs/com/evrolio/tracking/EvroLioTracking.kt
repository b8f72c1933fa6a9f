// Stand-in for the maker's tracking SDK (com.evrolio.tracking.EvroLioTracking), which no registry
// serves: it keeps the state the app sets and hands each report to the added log listeners; it
// sends nothing anywhere.
package com.evrolio.tracking

import android.app.Application
import com.evrolio.tracking.data.EvroLioTrackingConfiguration
import com.evrolio.tracking.data.audio.AudioEventsFactory
import com.evrolio.tracking.listener.LogListener

object EvroLioTracking {

    internal var activeConfiguration: EvroLioTrackingConfiguration? = null
    internal var debugMode = false
    internal val logListeners = mutableListOf<LogListener>()

    val audioEventsFactory = AudioEventsFactory()

    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    /**
     * [delegate] is accepted and unused here.
     */
    fun initialize(application: Application, configuration: EvroLioTrackingConfiguration, delegate: Any?) {
        activeConfiguration = configuration
        report("initialized for tenant ${configuration.tenantId}")
    }

    fun addLogListener(listener: LogListener) {
        logListeners.add(listener)
    }

    fun reportEvent(event: TrackingEvent) {
        report("event ${event.name} ${event.parameters}")
    }

    /**
     * Reports are dropped until initialize() was called.
     */
    internal fun report(message: String) {
        if (activeConfiguration == null) return
        logListeners.forEach { if (debugMode) it.debug(message) else it.info(message) }
    }
}

/**
 * One reported event: its name and parameters.
 */
data class TrackingEvent(val name: String, val parameters: Map<String, Any?>)
