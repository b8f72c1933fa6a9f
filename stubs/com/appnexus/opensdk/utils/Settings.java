// Stand-in for Settings of the AppNexus (Xandr) mobile SDK, which no registry here serves: the
// SDK-wide settings, present once XandrAd.init has run.
package com.appnexus.opensdk.utils;

import android.content.Context;

public final class Settings {

    private static Settings settings;

    public final int memberId;
    public final Context context;

    private Settings(int memberId, Context context) {
        this.memberId = memberId;
        this.context = context;
    }

    public static void initialize(int memberId, Context context) {
        settings = new Settings(memberId, context);
    }

    public static Settings getSettings() {
        return settings;
    }
}
