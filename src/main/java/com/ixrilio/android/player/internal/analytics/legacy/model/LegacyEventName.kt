/*
 * Names the two legacy analytics events that LegacyAnalyticsService checks for repeated media ids.
 */
package com.ixrilio.android.player.internal.analytics.legacy.model

internal enum class LegacyEventName {
    DISPLAY,
    VIEW
}
