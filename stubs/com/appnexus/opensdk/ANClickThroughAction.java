// Stand-in for ANClickThroughAction of the AppNexus (Xandr) mobile SDK, which no registry here
// serves: where a click on an ad opens.
package com.appnexus.opensdk;

public enum ANClickThroughAction {
    OPEN_SDK_BROWSER,
    OPEN_DEVICE_BROWSER,
    RETURN_URL
}
