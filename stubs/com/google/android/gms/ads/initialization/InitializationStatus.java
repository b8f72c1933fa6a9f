// Stand-in for InitializationStatus of Google Mobile Ads (play-services-ads), which the registry
// here does not serve: the outcome of the SDK's start, with no ad adapters.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {

    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }

    @Override
    public String toString() {
        return "InitializationStatus(no adapters)";
    }
}
