// Stand-in for AdMobAdapter of Google Mobile Ads (play-services-ads), which the registry here does
// not serve: the key under which a request carries the AdMob network's extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
