// Stand-in for InstallReferrerStateListener of Huawei's install referrer library
// (com.huawei.hms:ads-installreferrer), which no registry here serves and which Branch's SDK uses
// when it is present: only the listener type that Branch's referrer classes name, so that the JVM
// can load them. Its client stays absent, so Branch, which looks for the client, never asks the
// Huawei store for a referrer.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
