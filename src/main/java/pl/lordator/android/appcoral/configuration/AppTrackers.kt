/*
 * Supplies the analytics trackers: ring, Firebase and one Tealium instance.
 */
package pl.lordator.android.appcoral.configuration

import app.analytics.TealiumTracker
import pl.lordator.android.lib.analytics.onet.Tracker

class AppTrackers : AppAnalyticsConfiguration() {
  val tealiumTracker = TealiumTracker()

  /**
   * Tealium is the same instance on every call, while the other two are created anew.
   */
  override fun createTrackers(): List<Tracker> {
    return mutableListOf(createRingTracker(), createFirebaseTracker(), tealiumTracker)
  }
}
