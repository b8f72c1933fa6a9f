/*
 * Writes each received log's toString() text to Crashlytics. The listener object is private, so
 * the builder extension that registers it is the only way to attach it.
 */
package com.evrolio.logger.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.evrolio.logger.RingLog
import com.evrolio.logger.RingLogListener
import com.evrolio.logger.RingLoggerConfiguration

private object CrashlyticsLogListener : RingLogListener {

    override fun onNewLogReceived(log: RingLog) {
        Firebase.crashlytics.log(log.toString())
    }

}

fun RingLoggerConfiguration.Builder.addCrashlytics(): RingLoggerConfiguration.Builder {
    return customLogListeners(CrashlyticsLogListener)
}
