/*
 * Times app startup with one Firebase Performance trace and attaches the duration of each phase as
 * a metric. startTrace records the start time, opens the trace and starts the SPLASH timer. Each
 * startMeasureMetric and saveMetric pair stores a start time and then an elapsed duration in the
 * shared maps. finishTrace writes every saved duration plus a computed total, then clearTrace
 * resets all state. All of this state lives in one process-wide object, so a run is only reported
 * if startTrace came before finishTrace with no cancelTrace in between.
 */
package pl.lordator.android.lib.apptemplate.configuration.performance

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory

object FirebasePerformance {

    private const val START_TO_HOME = "APP_START_UNTIL_HOME_SCREEN"

    /**
     * Zero means no trace is active; startTrace sets it and clearTrace resets it, and finishTrace
     * checks it before reporting.
     */
    @JvmField
    var applicationStartTime: Long = 0
    private var trace: Trace? = null
    /**
     * Holds start timestamps keyed by phase; a new start for the same phase replaces the earlier
     * one.
     */
    private var metricStartTimes = mutableMapOf<FirebaseMetricType, Long>()
    /**
     * Holds elapsed milliseconds per phase, filled by saveMetric and read by finishTrace.
     */
    private var metricsDuration = mutableMapOf<FirebaseMetricType, Long>()

    @JvmStatic
    fun startMeasureMetric(metricType: FirebaseMetricType, time: Long) {
        metricStartTimes[metricType] = time
        RingLogger.info(
            "Start measure $metricType at time: ${metricStartTimes[metricType]}",
            AppTemplateLogCategory.FIREBASE
        )
    }

    @JvmStatic
    fun startMeasureMetric(metricType: FirebaseMetricType) {
        startMeasureMetric(metricType, System.currentTimeMillis())
    }

    @JvmStatic
    fun cancelTrace() {
        clearTrace()
        RingLogger.info("Cancel trace because app not foreground", AppTemplateLogCategory.FIREBASE)
    }

    /**
     * Resets every field so the durations of a cancelled or finished run cannot appear in the next
     * run.
     */
    private fun clearTrace() {
        trace?.stop()
        metricsDuration.clear()
        applicationStartTime = 0
        metricStartTimes.clear()
        trace = null
    }

    @JvmStatic
    fun finishTrace() {
        // Before startTrace, and after any clear, the start time is zero, so a late finish only
        // logs and resets.
        if (applicationStartTime > 0) {
            trace?.let {
                for ((metricType, duration) in metricsDuration) {
                    if (metricType == FirebaseMetricType.SPLASH) {
                        // The saved GDPR_VISIBILITY duration, or 0 if none, is subtracted from
                        // splash; e.g. 5000 ms of splash with 3000 ms of GDPR gives 2000.
                        val splashDuration =
                            (duration - (metricsDuration[FirebaseMetricType.GDPR_VISIBILITY] ?: 0))
                        it.putMetric(metricType.value, splashDuration)
                        RingLogger.warning(
                            "Send to Firebase performance metric: ${metricType.value} $splashDuration millis",
                            AppTemplateLogCategory.FIREBASE
                        )
                    } else {
                        it.putMetric(metricType.value, duration)
                        RingLogger.warning(
                            "Send to Firebase performance metric: ${metricType.value} $duration millis",
                            AppTemplateLogCategory.FIREBASE
                        )
                    }
                }
                // Elapsed time since startTrace minus the GDPR and onboarding durations; e.g. 9000
                // ms elapsed, 3000 GDPR and 2000 onboarding give 4000.
                val totalDuration =
                    ((System.currentTimeMillis() - applicationStartTime)
                            - (metricsDuration[FirebaseMetricType.GDPR_VISIBILITY] ?: 0)
                            - (metricsDuration[FirebaseMetricType.ON_BOARDING] ?: 0))
                it.putMetric(FirebaseMetricType.TOTAL.value, totalDuration)
                RingLogger.info(
                    "Send to Firebase performance metric: ${FirebaseMetricType.TOTAL.value} $totalDuration millis",
                    AppTemplateLogCategory.FIREBASE
                )
                it.stop()
            }
        } else RingLogger.info(
            "Main activity onResume totalTime ignored",
            AppTemplateLogCategory.FIREBASE
        )
        // Runs on both branches, so the state is reset whether or not anything was sent.
        clearTrace()
    }

    @JvmStatic
    fun saveMetric(metricType: FirebaseMetricType) {
        // Saving a phase that was never started does nothing; saving it twice overwrites it with
        // the time since the same start.
        metricStartTimes[metricType]?.let {
            val metricStartTime = System.currentTimeMillis() - it
            metricsDuration[metricType] = metricStartTime
            RingLogger.info(
                "Save measured $metricType $metricStartTime millis",
                AppTemplateLogCategory.FIREBASE
            )
        }
    }

    @JvmStatic
    fun startTrace() {
        applicationStartTime = System.currentTimeMillis()
        trace = Firebase.performance.newTrace(START_TO_HOME)
        trace?.start()
        // The SPLASH timer uses the same timestamp as the trace, so both are measured from the
        // same moment.
        startMeasureMetric(FirebaseMetricType.SPLASH, applicationStartTime)
        RingLogger.info(
            "Start trace application start from splash: $applicationStartTime",
            AppTemplateLogCategory.FIREBASE
        )
    }
}
