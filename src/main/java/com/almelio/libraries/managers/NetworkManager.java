/*
 * Asks the system connectivity service for the active network; a missing service or a missing
 * network both mean off.
 */
package com.almelio.libraries.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkManager {

    public static boolean isNetworkOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but still connecting also counts as off.
        return info != null && info.isConnected();
    }
}
