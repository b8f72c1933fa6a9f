// Stand-in for FirebaseInAppMessagingDisplayErrorListener (firebase-inappmessaging), which no
// registry here serves: told when a message could not be shown.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplayErrorListener {

    void displayErrorEncountered(InAppMessage inAppMessage,
            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason);
}
