// Stand-in for the consent SDK's start callback (OneTrust native SDK); see OTPublishersHeadlessSDK.java.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otResponse);

    void onFailure(OTResponse otResponse);
}
