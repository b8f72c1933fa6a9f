// Stand-in for the consent SDK (OneTrust native SDK, com.onetrust.cmp:native-sdk), which the
// registry here doesn't serve. It loads no consent data from a CDN and draws no banner or
// preference center: startSDK succeeds for a non-empty app id and, as the SDK does for a reader
// in the EU, stores the IAB TCF flag that GDPR applies (IABTCF_gdprApplies = 1 in the default
// shared preferences); a preference center is reported shown and, as no view stays open,
// dismissed at once. No consent is given, so no consent script is handed to web views.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private final List<OTEventListener> listeners = new ArrayList<>();
    private final Context context;
    private boolean started;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public void startSDK(String domainURL, String domainId, String languageCode, Object params, OTCallback callback) {
        started = domainId != null && !domainId.isEmpty();
        if (started) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("IABTCF_gdprApplies", 1).apply();
            callback.onSuccess(new OTResponse("started for " + domainId + " (" + languageCode + ")"));
        } else {
            callback.onFailure(new OTResponse("no app id"));
        }
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        if (!started) {
            return;
        }
        OTUIDisplayReason reason = new OTUIDisplayReason("preference center requested");
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowPreferenceCenter(reason);
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed("OneTrust");
        }
    }

    public String getOTConsentJSForWebView() {
        return null;
    }
}
