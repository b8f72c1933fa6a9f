// Stand-in for the Tealium Kotlin SDK's dispatches (com.tealium:kotlin-core), which no registry
// here serves: an event or a screen view, its name and data as one payload (null values left out).
package com.tealium.dispatcher

import app.dispatch2.Dispatch
import java.util.UUID

open class TealiumEvent(eventName: String, data: Map<String, Any?>? = null) : Dispatch {
    override val id: String = UUID.randomUUID().toString()
    override val timestamp: Long? = System.currentTimeMillis()
    private val payload: MutableMap<String, Any> = mutableMapOf()

    init {
        data?.forEach { (key, value) -> if (value != null) payload[key] = value }
        payload["tealium_event"] = eventName
        payload["tealium_event_type"] = "event"
    }

    override fun payload(): Map<String, Any> = payload.toMap()

    override fun addAll(data: Map<String, Any>) {
        payload.putAll(data)
    }
}

class TealiumView(viewName: String, data: Map<String, Any?>? = null) : TealiumEvent(viewName, data) {
    init {
        addAll(mapOf("tealium_event_type" to "view", "screen_title" to viewName))
    }
}
