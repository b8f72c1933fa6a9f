// Stand-in for PublisherInterstitialAd of Google Mobile Ads (play-services-ads, DFP), which the
// registry here does not serve; the box locator only holds a field of this type.
package com.google.android.gms.ads.doubleclick;

public final class PublisherInterstitialAd {
}
