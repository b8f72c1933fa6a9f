/*
 * Holds a Gemius event type, a name and parameters; the secondary constructor takes the name and
 * parameters from an analytics Event.
 */
package pl.lordator.android.appcoral.internal.analytics.gemius

import com.gemius.sdk.audience.BaseEvent.EventType
import pl.lordator.android.lib.analytics.onet.event.Event

@Suppress("MemberVisibilityCanBePrivate")
class GemiusEvent(val eventType: EventType, val name: String, parameters: Map<String, Any>?) {
  constructor(eventType: EventType, event: Event) : this(eventType, event.name, event.parameters)

  /**
   * A null map becomes an empty one, so callers can iterate without null checks.
   */
  val parameters: Map<String, Any> = parameters ?: HashMap()
}
