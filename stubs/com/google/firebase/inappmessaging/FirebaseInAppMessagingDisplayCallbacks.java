// Stand-in for FirebaseInAppMessagingDisplayCallbacks (firebase-inappmessaging), which no registry
// here serves: the reasons a message display can fail.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {

    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR,
        IMAGE_FETCH_ERROR,
        IMAGE_DISPLAY_ERROR,
        IMAGE_UNSUPPORTED_FORMAT
    }
}
