// Stand-in for XandrAd of the AppNexus (Xandr) mobile SDK, which no registry here serves: the SDK's
// start for a member id. It keeps the settings and reports the start as done.
package com.appnexus.opensdk;

import android.content.Context;

import com.appnexus.opensdk.utils.Settings;

public final class XandrAd {

    public interface InitListener {
        void onInitFinished(boolean success);
    }

    private XandrAd() {
    }

    public static void init(int memberId, Context context, boolean preCacheContent, boolean preCacheMraidSupports,
            InitListener listener) {
        Settings.initialize(memberId, context.getApplicationContext());
        if (listener != null) {
            listener.onInitFinished(true);
        }
    }
}
