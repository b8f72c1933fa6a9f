// Stand-in for AdListener of Google Mobile Ads (play-services-ads), which the registry here does
// not serve: what an ad view reports about its ad requests (the old error-code form and the
// LoadAdError form).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
