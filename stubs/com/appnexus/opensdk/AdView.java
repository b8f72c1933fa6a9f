// Stand-in for AdView of the AppNexus (Xandr) mobile SDK, which no registry here serves: an ad slot
// view holding its request settings. No ad server: every request ends with no fill (code 2).
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AdView extends FrameLayout {

    private final List<String[]> customKeywords = new ArrayList<>();
    private AdListener adListener;
    private int memberID;
    private String inventoryCode;
    private String placementID;
    private ANClickThroughAction clickThroughAction = ANClickThroughAction.OPEN_SDK_BROWSER;
    private boolean destroyed;

    protected AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setInventoryCodeAndMemberID(int memberID, String inventoryCode) {
        this.memberID = memberID;
        this.inventoryCode = inventoryCode;
    }

    public int getMemberID() {
        return memberID;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public String getPlacementID() {
        return placementID;
    }

    public void setClickThroughAction(ANClickThroughAction clickThroughAction) {
        this.clickThroughAction = clickThroughAction;
    }

    public ANClickThroughAction getClickThroughAction() {
        return clickThroughAction;
    }

    public void addCustomKeywords(String key, String value) {
        customKeywords.add(new String[]{key, value});
    }

    public void removeCustomKeyword(String key) {
        customKeywords.removeIf(pair -> pair[0].equals(key));
    }

    public void clearCustomKeywords() {
        customKeywords.clear();
    }

    /**
     * Starts a request; the answer (always no fill) reaches the listener on the main thread.
     */
    public boolean loadAd() {
        if (destroyed) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdRequestFailed(this, ResultCode.getNewInstance(ResultCode.UNABLE_TO_FILL, "No ad fill"));
            }
        });
        return true;
    }

    // no ad is ever shown here, so there is no playback or refresh to pause or resume
    public void activityOnPause() {
    }

    public void activityOnResume() {
    }

    public void activityOnDestroy() {
        destroy();
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
