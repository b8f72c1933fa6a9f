/*
 * Lists the startup phases that are timed, each with the metric name reported to Firebase
 * Performance.
 */
package pl.lordator.android.lib.apptemplate.configuration.performance

enum class FirebaseMetricType(val value: String) {
    SPLASH("splash"),
    REMOTE_CONFIG("remoteConfig"),
    GDPR_VISIBILITY("gdprVisible"),
    ON_BOARDING("onboardingVisible"),
    TOTAL("totalTime")
}
