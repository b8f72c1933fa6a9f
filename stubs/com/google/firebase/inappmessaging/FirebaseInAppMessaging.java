// Stand-in for FirebaseInAppMessaging (firebase-inappmessaging), which no registry here serves:
// in-app message campaigns shown on triggered events. There is no campaign service here, so no
// event ever brings a message; the stand-in keeps the suppression flag, the data-collection flag
// and the events triggered.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    private final List<FirebaseInAppMessagingDisplayErrorListener> displayErrorListeners = new ArrayList<>();
    private final List<String> triggeredEvents = new ArrayList<>();
    private boolean messagesSuppressed;
    private boolean automaticDataCollectionEnabled;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed != null && suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }

    public List<String> getTriggeredEvents() {
        return new ArrayList<>(triggeredEvents);
    }

    public void addDisplayErrorListener(FirebaseInAppMessagingDisplayErrorListener listener) {
        displayErrorListeners.add(listener);
    }

    public void removeDisplayErrorListener(FirebaseInAppMessagingDisplayErrorListener listener) {
        displayErrorListeners.remove(listener);
    }
}
