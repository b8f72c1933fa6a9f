package pl.lordator.android.lib.apptemplate.internal.analytics

import com.evrolio.tracking.data.EvroLioTrackingConfiguration

/**
 * Tracker configuration for Ring Publishing library.
 */
internal class RingTrackerConfiguration(
    val trackingConfiguration: EvroLioTrackingConfiguration,
    val applicationAdvertisementSite: String
)
