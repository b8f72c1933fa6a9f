// Stand-in for the Google Maps Android API v2 of its support-library days (play-services-maps
// with SupportMapFragment.getMap()), which the registry here does not serve (its served versions
// have neither getMap() nor a support-v4 fragment): the fragment that holds a map, on the support library that actionbarsherlock uses.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public GoogleMap getMap() {
        return map;
    }
}
