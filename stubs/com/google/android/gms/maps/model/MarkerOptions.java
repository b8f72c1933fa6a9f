// Stand-in for the Google Maps Android API v2 of its support-library days (play-services-maps
// with SupportMapFragment.getMap()), which the registry here does not serve (its served versions
// have neither getMap() nor a support-v4 fragment): what a new marker shows.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title, snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
