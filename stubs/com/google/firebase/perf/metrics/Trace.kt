/*
 * Stands in for Firebase Performance Monitoring's trace (com.google.firebase:firebase-perf), which
 * no registry here serves: a named span with its metrics, kept in memory; nothing is sent.
 */
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val metrics = mutableMapOf<String, Long>()

    var isRunning = false
        private set

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0
}
