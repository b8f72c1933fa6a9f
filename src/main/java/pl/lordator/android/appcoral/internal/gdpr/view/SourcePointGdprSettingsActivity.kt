/*
 * Hosts a consent privacy-manager screen. onCreate injects dependencies, registers a back-press
 * callback, builds the consent library with a listener, then loads the privacy manager for the
 * USNAT campaign using an id read from configuration. The listener shows and removes the library's
 * views, passes the final consents to onSpFinishedSaveConsents and closes the activity when the
 * flow finishes or fails. Back presses go to the library first. onDestroy disposes the library
 * instance.
 */
package pl.lordator.android.appcoral.internal.gdpr.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.evrolio.logger.RingLogger
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import app.di.AppComponentImpl
import javax.inject.Inject
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.LogCategories
import pl.lordator.android.appcoral.internal.gdpr.SourcePointGdprManager
import pl.lordator.android.appcoral.internal.gdpr.createGdprConsentBuilder
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper

class SourcePointGdprSettingsActivity : AppCompatActivity() {

  /**
   * Reads privacyManager on every access, so it is null until onCreate assigns it, and calls made
   * earlier do nothing.
   */
  val spConsentLib: SpConsentLib? get() = privacyManager
  private val privacyManagerId: Int = AppConfig.read(BuildConfigInterface.SOURCEPOINT_PRIVACY_MANAGER_ID)
  private val backPressCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // The library decides whether to run the lambda. The activity then finishes whether or not
      // the lambda ran.
      spConsentLib?.handleOnBackPress(true) {
        dispatchBackPress()
      }
      this@SourcePointGdprSettingsActivity.finish()
    }

    private fun dispatchBackPress() {
      // Disabling this callback first makes the re-dispatched press skip it instead of coming
      // straight back here.
      isEnabled = false
      this@SourcePointGdprSettingsActivity.onBackPressedDispatcher.onBackPressed()
    }
  }
  private var privacyManager: SpConsentLib? = null
  @Inject
  lateinit var privacyWrapper: PrivacyWrapper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, true)
    // Runs before anything that needs privacyWrapper.
    inject()
    RingLogger.info("Source point load settings activity", LogCategories.gdprCategory)
    // Passing the activity as owner ties the callback to its lifecycle, so it is dropped when the
    // activity is destroyed.
    onBackPressedDispatcher.addCallback(this, backPressCallback)
    privacyManager = createGdprConsentBuilder(this, object : SourcePointGdprManager.LoggingSpClient() {
      override fun onError(error: Throwable) {
        super.onError(error)
        finish()
      }
      override fun onSpFinished(sPConsents: SPConsents) {
        onSpFinishedSaveConsents(sPConsents, this@SourcePointGdprSettingsActivity)
        finish()
      }
      override fun onUIFinished(view: View) {
        super.onUIFinished(view)
        spConsentLib?.removeView(view)
      }
      override fun onUIReady(view: View) {
        super.onUIReady(view)
        spConsentLib?.showView(view)
      }
    })
    RingLogger.info("Source point load privacy manager", LogCategories.gdprCategory)
    // The id is stored as an Int in configuration, but the library takes it as a string.
    privacyManager?.loadPrivacyManager(privacyManagerId.toString(), CampaignType.USNAT)
  }

  private fun inject() {
    val injector = Injector.obtain()
    val component = injector.component() as AppComponentImpl
    component.inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the library's resources. The field still holds the reference afterwards.
    privacyManager?.dispose()
    RingLogger.info("Source point settings activity destroyed", LogCategories.gdprCategory)
  }
}
