// Stand-in for PublisherAdRequest of Google Mobile Ads (play-services-ads, DFP), which the
// registry here does not serve: one ad request and its targeting, which no ad server reads here.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public Builder setLocation(Location location) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
