/*
 * Wraps a list of analytics events into one request object.
 */
package analytics2

import analytics.event.AnalyticsEvent

internal data class AnalyticsEventsRequest(val events: List<AnalyticsEvent>)
