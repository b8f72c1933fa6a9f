// Stand-in for the Google Maps Android API v2 of its support-library days (play-services-maps
// with SupportMapFragment.getMap()), which the registry here does not serve (its served versions
// have neither getMap() nor a support-v4 fragment): makes marker icons.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }
}
