/*
 * Passes a few OneTrust headless SDK UI events on to two callbacks. When every SDK view is
 * dismissed, consumer receives an empty EnumMap of custom vendors. When the banner is shown,
 * privacyWrapperShowConsentForm receives true. Every other consent, vendor, show and hide event is
 * a no-op here.
 */
package pl.lordator.android.appcoral.configuration

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

import java.util.EnumMap

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper
import com.annimon.stream.function.Consumer

class ConsentEventListener(
    private val consumer: Consumer<Map<PrivacyWrapper.PrivacyCustomVendor, Boolean>>,
    private val privacyWrapperShowConsentForm: Consumer<Boolean>,
) : OTEventListener() {

    /**
     * None of these choice callbacks notifies the consumers; the consumer hears only from
     * allSDKViewsDismissed.
     */
    override fun onBannerClickedAcceptAll() { }

    override fun onBannerClickedRejectAll() { }

    override fun onPreferenceCenterAcceptAll() { }

    override fun onPreferenceCenterConfirmChoices() { }

    override fun onPreferenceCenterRejectAll() { }

    override fun onPreferenceCenterPurposeConsentChanged(
        s: String,
        i: Int,
    ) { }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        s: String,
        i: Int,
    ) { }

    override fun onVendorConfirmChoices() { }

    override fun onVendorListVendorConsentChanged(
        s: String,
        i: Int,
    ) { }

    override fun onVendorListVendorLegitimateInterestChanged(
        s: String,
        i: Int,
    ) { }

    override fun allSDKViewsDismissed(s: String) {
        // The map has no vendor entries whatever the dismissal string s holds, so the consumer
        // gets no per-vendor consent values from this listener.
        consumer.accept(EnumMap(PrivacyWrapper.PrivacyCustomVendor::class.java))
    }

    override fun onShowBanner(reason: OTUIDisplayReason?) {
        // True is sent for any display reason, including null.
        privacyWrapperShowConsentForm.accept(true)
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) { }

    override fun onShowVendorList() { }

    /**
     * Hiding reports nothing, so no false value ever follows the true sent by onShowBanner.
     */
    override fun onHideBanner() {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onHideVendorList() {
    }
}
