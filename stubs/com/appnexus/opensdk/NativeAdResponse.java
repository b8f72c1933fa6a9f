// Stand-in for NativeAdResponse of the AppNexus (Xandr) mobile SDK, which no registry here serves:
// a native ad's content. The stand-in never delivers one.
package com.appnexus.opensdk;

public interface NativeAdResponse {

    String getTitle();

    String getDescription();
}
