// Stand-in for GCMRegistrar of Google's GCM client library (gcm.jar), which no registry serves:
// there is no push service here, so a device never gets a registration id ("" means not
// registered) and register/unregister change nothing.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }

    public static void register(Context context, String... senderIds) {
    }

    public static void unregister(Context context) {
    }
}
