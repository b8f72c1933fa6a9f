/*
 * Reports a PaywallError to Crashlytics: its message, its response and every keysMap pair become
 * custom keys, then the error is recorded and unsent reports are flushed.
 */
@file:JvmName("ConversionErrorKt")

package pl.lordator.android.lib.paywall.conversion.data

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.paywall.logCategory

fun PaywallError.sendToFirebase() {
    try {
        RingLogger.info("Try send exception to firebase Throwable $this", logCategory)
        Firebase.crashlytics.setCustomKey("message", errorMessage)
        Firebase.crashlytics.setCustomKey("response", response)
        // These keys are set after message and response, so a keysMap entry with either name
        // overwrites them.
        keysMap.forEach { (key, value) ->
            Firebase.crashlytics.setCustomKey(key, value)
        }
        Firebase.crashlytics.recordException(this)
        Firebase.crashlytics.sendUnsentReports()
    } catch (e: IllegalStateException) {
        RingLogger.error("Firebase is not init $e", logCategory)
    }
}
