// Stand-in for Omniture's AppMeasurement (Adobe analytics SDK for Android), which no registry
// serves: a plain tracker that takes the variables and hits the old app's TrackingHelper sets and
// sends nothing.
package com.omniture;

import android.app.Activity;
import android.app.Application;

public class AppMeasurement {

    public String account, trackingServer, channel, currencyCode, events, pageName, pageType, pageURL;
    public String eVar10, eVar11, eVar13, eVar14, eVar15, eVar16, eVar17, eVar18, eVar19, eVar20, eVar21, eVar24, eVar32;
    public String prop10, prop11, prop12, prop13, prop14, prop28, prop31;
    public boolean debugTracking;
    public int timestamp;

    public AppMeasurement(Application application) {
    }

    public void clearVars() {
        channel = events = pageName = pageType = pageURL = null;
        eVar10 = eVar11 = eVar13 = eVar14 = eVar15 = eVar16 = eVar17 = eVar18 = eVar19 = eVar20 = eVar21 = eVar24 = eVar32 = null;
        prop10 = prop11 = prop12 = prop13 = prop14 = prop28 = prop31 = null;
    }

    public void startActivity(Activity activity) {
    }

    public void stopActivity() {
    }

    public void track() {
    }

    public void trackLink(String url, String type, String name) {
    }
}
