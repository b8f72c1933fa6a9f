/*
 * Screen that starts the OneTrust headless SDK with the configured CDN location, app id and
 * language, then shows the SDK's preference center over itself. Dependencies are injected first,
 * and a ConsentEventListener bound to this activity is attached to the SDK before startup.
 * OneTrustCallback carries the outcome: on success it opens the preference center; on failure it
 * finishes the activity, so the user is not left on an empty screen.
 */
package pl.lordator.android.appcoral.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import app.di.AppComponentImpl
import consent.ConsentEventListener
import javax.inject.Inject
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper

class OneTrustGdprSettingsActivity : AppCompatActivity() {
  @Inject
  lateinit var privacyWrapper: PrivacyWrapper

  /**
   * Keeps references to both the SDK and the activity so the start result can act on them.
   */
  class OneTrustCallback(
    private val sdk: OTPublishersHeadlessSDK,
    private val activity: OneTrustGdprSettingsActivity
  ) : OTCallback {
    override fun onSuccess(otResponse: OTResponse) {
      sdk.showPreferenceCenterUI(activity)
    }

    override fun onFailure(otResponse: OTResponse) {
      activity.finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // With true, the content is laid out inside the system bars instead of behind them.
    WindowCompat.setDecorFitsSystemWindows(window, true)

    (Injector.obtain().component() as AppComponentImpl).inject(this)

    val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(application).apply {
      // Attached before startSDK so the listener is in place for consent events raised during this
      // session.
      addEventListener(ConsentEventListener(this@OneTrustGdprSettingsActivity))
    }

    val languageCode = AppConfig.read<String>(BuildConfigInterface.ONETRUST_LANGUAGE)
    otPublishersHeadlessSDK.startSDK(
      AppConfig.read(BuildConfigInterface.ONETRUST_CDN_LOCATION),
      AppConfig.read(BuildConfigInterface.ONETRUST_APP_ID),
      languageCode,
      null,
      OneTrustCallback(otPublishersHeadlessSDK, this)
    )
  }
}
