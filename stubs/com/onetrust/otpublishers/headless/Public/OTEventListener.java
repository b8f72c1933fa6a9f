// Stand-in for the consent SDK's event listener (OneTrust native SDK, com.onetrust.cmp:native-sdk,
// which the registry here doesn't serve); see OTPublishersHeadlessSDK.java.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void allSDKViewsDismissed(String sdkName);

    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onHideBanner();

    public abstract void onHidePreferenceCenter();

    public abstract void onHideVendorList();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onPreferenceCenterPurposeConsentChanged(String id, int value);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String id, int value);

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onShowBanner(OTUIDisplayReason reason);

    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);

    public abstract void onShowVendorList();

    public abstract void onVendorConfirmChoices();

    public abstract void onVendorListVendorConsentChanged(String id, int value);

    public abstract void onVendorListVendorLegitimateInterestChanged(String id, int value);
}
