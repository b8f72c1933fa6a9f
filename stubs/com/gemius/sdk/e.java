// Stand-in for the Gemius SDK's start-up entry (kept under the short name its caller imports), which
// no registry here serves: remembers the application context; nothing is started.
package com.gemius.sdk;

import android.content.Context;

public final class e {

    private static Context applicationContext;

    private e() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
