// Stand-in for NativeAd of Google Mobile Ads (play-services-ads), which the registry here does not
// serve: a delivered native ad's assets. The stand-in's AdLoader never delivers one.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
