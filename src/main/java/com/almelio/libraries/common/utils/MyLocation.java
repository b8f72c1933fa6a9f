/*
 * getLocation registers one listener with each enabled provider and posts a timeout runnable;
 * whichever fires first goes through deliver, which unregisters the listener, removes the timeout
 * and clears the stored callback before calling it, so a later update or the other path finds
 * nothing to hand on. A new call to getLocation replaces the callback of any earlier call.
 */
package com.almelio.libraries.common.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Gets the user's position once: the first fix from GPS or the network wins; if none comes within
 * 20 seconds, the newer last known position (or null) is handed on. The result always arrives on
 * the main thread.
 */
public class MyLocation {

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }

    /**
     * Milliseconds, as passed to postDelayed.
     */
    private static final long TIMEOUT = 20000;

    /**
     * Bound to the main looper, the same looper the listener is registered on, so updates and the
     * timeout run on one thread and cannot race in deliver.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager manager;
    private LocationResult result;
    private boolean gpsEnabled, networkEnabled;

    private final LocationListener listener = new LocationListener() {
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final Runnable timeout = new Runnable() {
        public void run() {
            // Last known positions are read only from providers found enabled in getLocation; with
            // both present the later time wins, e.g. a GPS fix at time 1000 beats a network fix at
            // 900.
            Location gps = gpsEnabled ? lastKnown(LocationManager.GPS_PROVIDER) : null;
            Location net = networkEnabled ? lastKnown(LocationManager.NETWORK_PROVIDER) : null;
            if (gps != null && net != null)
                deliver(gps.getTime() > net.getTime() ? gps : net);
            else
                deliver(gps != null ? gps : net);
        }
    };

    /**
     * @return false when neither provider is enabled (the result is then not delivered)
     */
    public boolean getLocation(Context context, LocationResult result) {
        this.result = result;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the check throws, the flag keeps its previous value.
        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        if (!gpsEnabled && !networkEnabled)
            return false;
        try {
            if (gpsEnabled)
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
            if (networkEnabled)
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return false;
        }
        // Posted only after registration succeeds, so neither false return leaves a timeout
        // pending.
        handler.postDelayed(timeout, TIMEOUT);
        return true;
    }

    private Location lastKnown(String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void deliver(Location location) {
        cancelTimer();
        if (result != null) {
            LocationResult r = result;
            // Cleared before the call, so a callback that triggers another update or the timeout
            // cannot receive a second result.
            result = null;
            r.gotLocation(location);
        }
    }

    /**
     * Stops waiting: no result is delivered after this.
     */
    public void cancelTimer() {
        handler.removeCallbacks(timeout);
        if (manager != null)
            manager.removeUpdates(listener);
    }
}
