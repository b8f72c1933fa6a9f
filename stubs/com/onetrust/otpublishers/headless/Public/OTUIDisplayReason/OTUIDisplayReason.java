// Stand-in for the consent SDK's reason for showing a view (OneTrust native SDK); see
// ../OTPublishersHeadlessSDK.java.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final String reasonMessage;

    public OTUIDisplayReason(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

    @Override
    public String toString() {
        return reasonMessage;
    }
}
