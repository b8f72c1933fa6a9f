/*
 * Wraps a single legacy playback event into one request object.
 */
package analytics2

import analytics.legacy.PlaybackEvent

internal data class LegacyAnalyticsRequest(val event: PlaybackEvent)
