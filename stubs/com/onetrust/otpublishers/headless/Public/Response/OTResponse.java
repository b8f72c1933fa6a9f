// Stand-in for the consent SDK's response (OneTrust native SDK); see ../OTPublishersHeadlessSDK.java.
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseMessage;

    public OTResponse(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        return responseMessage;
    }
}
