/*
 * Wraps the Gemius audience SDK. The constructor writes the SDK's global settings: hit collector
 * host, script identifier, logging and app info. It then enables user tracking only if the IAB TCF
 * vendor consent string in the default shared preferences grants consent, and clears tracking
 * cookies otherwise. trackEvent builds an AudienceEvent from a GemiusEvent and sends it off the
 * calling thread.
 */
package pl.lordator.android.appcoral.internal.analytics.gemius

import android.content.Context
import androidx.preference.PreferenceManager
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration

class Gemius(
  context: Context,
  analyticsConfiguration: AnalyticsConfiguration,
  hitCollectorHost: String,
  scriptIdentifier: String,
) {
  private val appContext = context.applicationContext
  /**
   * Position, counted from 1, of the character checked in the vendor consent string, so index 326
   * is read.
   */
  private val code = 327

  init {
    AudienceConfig.getSingleton().apply {
      setHitCollectorHost(hitCollectorHost)
      setScriptIdentifier(scriptIdentifier)
    }

    Config.setLoggingEnabled(analyticsConfiguration.debug())
    Config.setAppInfo(analyticsConfiguration.applicationName(), analyticsConfiguration.applicationVersion())

    val sharedPreference = PreferenceManager.getDefaultSharedPreferences(appContext)
    val vendorConsents = sharedPreference.getString("IABTCF_VendorConsents", null)
    // Tracking is allowed only when the character at this vendor's position is '1'; a missing or
    // too short value means no consent.
    val consentGranted = vendorConsents?.getOrNull(code - 1) == '1'
    Config.setUserTrackingEnabled(consentGranted)
    if (!consentGranted) {
      Config.clearTrackingCookies(appContext)
    }
  }

  fun trackEvent(gemiusEvent: GemiusEvent) {
    // Each call launches on a new IO scope, so the caller does not wait and separate sends are not
    // ordered relative to each other.
    CoroutineScope(Dispatchers.IO).launch {
      AudienceEvent(appContext).apply {
        setEventType(gemiusEvent.eventType)
        // The event name is always sent under ACTION, next to the event's own parameters.
        addExtraParameter("ACTION", gemiusEvent.name)

        for ((key, value) in gemiusEvent.parameters)
          // Values are sent as text via toString, e.g. the number 3 becomes "3".
          addExtraParameter(key, value.toString())

        sendEvent()
      }
    }
  }
}
