/*
 * Reacts to OneTrust consent SDK events on behalf of a host activity. Only the dismissal of all
 * SDK views has a visible effect: it closes the activity passed to the constructor. The other
 * consent callbacks are overridden so that the listener can be registered, but they change no
 * state.
 */
package consent

import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import java.util.Objects

/**
 * A listener for events that happen in the OneTrust consent management SDK.
 */
class ConsentEventListener(private val activity: AppCompatActivity) : OTEventListener() {

    /**
     * Closes the host activity once the SDK has dismissed all its views, whatever SDK name is
     * reported.
     */
    override fun allSDKViewsDismissed(sdkName: String) {
        activity.finish()
    }

    /**
     * Banner and preference-center choices need no handling here: the SDK calls these hooks and
     * they return at once.
     */
    override fun onBannerClickedAcceptAll() {
    }

    override fun onBannerClickedRejectAll() {
    }

    override fun onHideBanner() {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onHideVendorList() {
    }

    override fun onPreferenceCenterAcceptAll() {
    }

    override fun onPreferenceCenterConfirmChoices() {
    }

    override fun onPreferenceCenterPurposeConsentChanged(id: String, value: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(id: String, value: Int) {
    }

    override fun onPreferenceCenterRejectAll() {
    }

    override fun onShowBanner(reason: OTUIDisplayReason?) {
        Objects.toString(reason)
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        Objects.toString(reason)
    }

    override fun onShowVendorList() {
    }

    override fun onVendorConfirmChoices() {
    }

    override fun onVendorListVendorConsentChanged(id: String, value: Int) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(id: String, value: Int) {
    }
}
