package gdpr

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.annimon.stream.function.Consumer
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.internal.OneTrustGdprSettingsActivity
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper.PrivacyCustomVendor
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapperShowConsentForm
import java.lang.ref.WeakReference
import java.util.EnumMap

/**
 * The GDPR consent form and settings screen on the OneTrust SDK (used when the SourcePoint
 * consents provider is off).
 */
class OneTrustGdprManager(private val sdk: OTPublishersHeadlessSDK) : PrivacyWrapperShowConsentForm {

    fun createGdprSettingsActivityIntent(context: Context): Intent {
        return Intent(context, OneTrustGdprSettingsActivity::class.java)
    }

    /**
     * Starts the SDK with the app's OneTrust settings; once it has started, or failed to, the
     * consents are reported, with no per-vendor results. Nothing is reported if the activity is
     * already gone.
     */
    override fun shouldShowConsentForm(
        activityWeakReference: WeakReference<AppCompatActivity>,
        consentFinished: Consumer<Map<PrivacyCustomVendor, Boolean>>,
        consentFormIsShown: Consumer<Boolean>
    ) {
        if (activityWeakReference.get() == null) return
        sdk.startSDK(
            AppConfig.read(BuildConfigInterface.ONETRUST_CDN_LOCATION),
            AppConfig.read(BuildConfigInterface.ONETRUST_APP_ID),
            AppConfig.read<String>(BuildConfigInterface.ONETRUST_LANGUAGE),
            null,
            object : OTCallback {
                override fun onSuccess(otResponse: OTResponse) {
                    consentFinished.accept(EnumMap(PrivacyCustomVendor::class.java))
                }

                override fun onFailure(otResponse: OTResponse) {
                    consentFinished.accept(EnumMap(PrivacyCustomVendor::class.java))
                }
            }
        )
    }
}
