// Stand-in for OnInitializationCompleteListener of Google Mobile Ads (play-services-ads), which the
// registry here does not serve.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
