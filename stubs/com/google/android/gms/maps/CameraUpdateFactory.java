// Stand-in for the Google Maps Android API v2 of its support-library days (play-services-maps
// with SupportMapFragment.getMap()), which the registry here does not serve (its served versions
// have neither getMap() nor a support-v4 fragment): makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
