/*
 * Stands in for Firebase Performance Monitoring's URL connection instrumentation
 * (com.google.firebase:firebase-perf), which no registry here serves. No performance service:
 * the connection is handed back as it is and nothing is measured or sent.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
