// Stand-in for AdSize of Google Mobile Ads (play-services-ads), which the registry here does not
// serve: the banner size an ad slot asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
