/*
 * Stands in for the logger of Firebase Performance Monitoring (com.google.firebase:firebase-perf),
 * which no registry here serves. No performance service and nothing logged, so whether its
 * messages would go to Logcat changes nothing.
 */
package com.google.firebase.perf.logging;

public class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    public void setLogcatEnabled(boolean logcatEnabled) {
    }
}
