/*
 * Tracker that forwards analytics events to Gemius. Supported and ignored event maps are built
 * once from the given definitions. initialize must run before tracking: it calls the base setup,
 * calls e.init with the application, and creates the Gemius instance. Both track methods return at
 * once when analyticsEnabled is false. Otherwise an APPLICATION_LAUNCHED lifecycle event is sent
 * as a full page view and every other event as a partial one.
 */
package pl.lordator.android.appcoral.internal.analytics.gemius

import android.app.Application
import com.gemius.sdk.audience.BaseEvent.EventType
import com.gemius.sdk.e
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.analytics.onet.event.EventDef
import pl.lordator.android.lib.analytics.onet.internal.SupportedEvents

open class GemiusTracker(
  supportedEvents: Array<EventDef>?,
  private val hitCollectorHost: String,
  private val scriptIdentifier: String,
) : Tracker() {

  private val supportedEvents: Map<String, List<String>> = SupportedEvents.createEventsMap(supportedEvents)
  private val ignoredEvents: Map<String, List<String>> = SupportedEvents.createIgnoredEventsMap(supportedEvents)

  override fun getSupportedEvents() = supportedEvents
  override fun getIgnoredEvents() = ignoredEvents

  /**
   * Null until initialize runs; track calls made before then send nothing but still log.
   */
  private var gemius: Gemius? = null

  override fun initialize(
    application: Application,
    analyticsConfiguration: AnalyticsConfiguration,
  ) {
    super.initialize(application, analyticsConfiguration)

    e.init(application)

    gemius = Gemius(application, analyticsConfiguration, hitCollectorHost, scriptIdentifier)
  }

  override fun trackApplicationLifecycle(lifecycleEvent: Event) {
    if (!analyticsEnabled) return

    // For example, an event named "APPLICATION_LAUNCHED" gives FULL_PAGEVIEW, and any other
    // lifecycle name gives PARTIAL_PAGEVIEW.
    val eventType = if ("APPLICATION_LAUNCHED" == lifecycleEvent.name) {
      EventType.FULL_PAGEVIEW
    } else {
      EventType.PARTIAL_PAGEVIEW
    }

    gemius?.trackEvent(GemiusEvent(eventType, lifecycleEvent))
    RingLogger.debug("trackApplicationLifecycle with lifecycleEvent: ${lifecycleEvent.name}, gemius: ${gemius}")
  }

  override fun trackEvent(event: Event) {
    if (!analyticsEnabled) return
    gemius?.trackEvent(GemiusEvent(EventType.PARTIAL_PAGEVIEW, event))
    RingLogger.debug("trackEvent with event: ${event}, gemius: ${gemius}")
  }
}
