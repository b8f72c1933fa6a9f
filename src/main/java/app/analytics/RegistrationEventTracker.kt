/*
 * Sends "registration_view_presented" with the page name under "register_page_name", the keys
 * declared for it in `OnetEventTracker`.
 */
package app.analytics

import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event

object RegistrationEventTracker {
  fun OnetAnalytics.registrationViewShowed(pageName: String) {
    val event = Event.builder().apply {
      name("registration_view_presented")
      parameter("register_page_name", pageName)
    }.build()
    trackEvent(event)
  }
}
