/*
 * Joins the catalog's main events with OnetEventTracker's event definitions into one array,
 * exposed as TEALIUM_EVENTS.
 */
package app.analytics

import analytics.firebase.EventCatalog
import pl.lordator.android.lib.analytics.onet.event.EventDef

private val ALL_EVENTS: Array<EventDef> = (EventCatalog.mainEvents.toMutableList().apply {
    addAll(OnetEventTracker.getAllEventsDef())
}).toTypedArray()

val TEALIUM_EVENTS
    get() = ALL_EVENTS
