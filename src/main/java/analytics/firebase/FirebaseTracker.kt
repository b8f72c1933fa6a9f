/*
 * Forwards analytics events to Firebase Analytics for the shared Tracker base, exposing supported
 * and ignored event maps built once from the constructor's event definitions. initialize must run
 * first: it fetches the FirebaseAnalytics instance, applies the collection flag and records crypt
 * and accessibility user properties. Each event's parameters are then split: keys prefixed
 * FirebaseUserProperty# become user properties, and the rest go into a Bundle logged under the
 * event name.
 */
package analytics.firebase

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.configuration.LogCategories
import pl.lordator.android.lib.analytics.onet.Tracker
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.analytics.onet.event.EventDef
import pl.lordator.android.lib.analytics.onet.internal.SupportedEvents
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector

/**
 * Tracker that is responsible for tracking with Firebase Analytics
 *
 * It takes the input [EventDef]s and steers the flow
 * to the used backend ([FirebaseAnalytics])
 */
class FirebaseTracker(events: Array<EventDef>?) : Tracker() {

    companion object

    /**
     * Assigned only in initialize; any tracking or user-property call made before that throws
     * because the lateinit field is still unset.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val supportedEvents: Map<String, List<String>> = SupportedEvents.createEventsMap(events)
    private val ignoredEvents: Map<String, List<String>> = SupportedEvents.createIgnoredEventsMap(events)

    override fun getSupportedEvents(): Map<String, List<String>> = supportedEvents
    override fun getIgnoredEvents(): Map<String, List<String>> = ignoredEvents

    /**
     * @return A bundle with the provided event parameters that have a non-empty key and a non-null value
     */
    private fun createBundle(eventParameters: Map<String, Any?>?): Bundle {
        // instantiate bundle of event parameters
        val bundle = Bundle()

        // Set event parameters (if provided)
        eventParameters?.let { parameters ->
            parameters
                .filter { !it.key.isNullOrEmpty() && it.value != null }
                .forEach { (key, value) ->
                    putEventParameter(bundle, key, value)
                }
        }

        // Keys routed to user properties never reach the bundle: for {"FirebaseUserProperty#plan"
        // to "pro", "section" to "news", "x" to null} the result holds only section, plan becomes
        // a user property and x is dropped.
        return bundle
    }

    /**
     * Logs current accessibility functions
     */
    private fun Application.logAccessibilityFeatures() {
        val accessibilityFeatures = AccessibilityFeatureDetector(this).getAccessibilityFeatures()
        // Without detected features only a warning is logged and no property is set; fontScale is
        // sent as its string form, e.g. "1.0".
        if (accessibilityFeatures != null) {
            setBooleanUserProperty("androidAccEnabled", accessibilityFeatures.enabled)
            setBooleanUserProperty("androidAccTouchExploration", accessibilityFeatures.touchExplorationEnabled)
            setStringUserProperty("androidAccFontScale", accessibilityFeatures.fontScale.toString())
        } else {
            RingLogger.warning("Accessibility features not detected", LogCategories.firebaseCategory)
        }
    }

    /**
     * Logs current crypt status
     */
    private fun Application.logCryptMode() {
        val sharedPreferences = getSharedPreferences("OnetAccountSettings", Context.MODE_PRIVATE)
        // The flag defaults to false when absent; only the true case sets isAlternativeCrypt, so a
        // false value is never written as a property.
        if (sharedPreferences.getBoolean("useAlternativeCrypt", false)) {
            RingLogger.warning("AlternativeCrypt is used", LogCategories.firebaseCategory)
            setBooleanUserProperty("isAlternativeCrypt", true)
        } else {
            RingLogger.info("DefaultCrypt is used", LogCategories.firebaseCategory)
        }
    }

    /**
     * Puts value to bundle using proper kind of function
     */
    private fun Bundle.putBundleValue(key: String, value: Any?) {
        value?.let {
            // Only Boolean and Int keep their types; anything else, e.g. a Long 5 or a Double 2.5,
            // becomes the string "5" or "2.5", cut to its first 100 characters.
            when (it) {
                is Boolean -> putBoolean(key, it)
                is Int -> putInt(key, it)
                else -> putString(key, it.toString().take(100))
            }
        }
    }

    private fun putEventParameter(bundle: Bundle, key: String, value: Any?) {
        when {
            key.startsWith("FirebaseUserProperty#") -> {
                // Every occurrence of the literal is removed, so "FirebaseUserProperty#plan"
                // becomes "plan"; the value is stringified without the 100-character cut that
                // bundle strings get.
                val userPropertyKey = key.replace("FirebaseUserProperty#".toRegex(), "")
                setStringUserProperty(userPropertyKey, value.toString())
            }
            else -> {
                bundle.putBundleValue(key, value)
            }
        }
    }

    private fun setBooleanUserProperty(name: String, value: Boolean?) {
        // A null value is sent as the string "null".
        setStringUserProperty(name, value.toString())
    }

    private fun setStringUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Logs event to Firebase Analytics
     */
    private fun logEvent(event: Event, bundle: Bundle) {
        RingLogger.debug(event.toString())
        firebaseAnalytics.logEvent(event.name, bundle)
    }

    override fun initialize(application: Application, analyticsConfiguration: AnalyticsConfiguration) {
        super.initialize(application, analyticsConfiguration)
        // firebaseAnalytics must be assigned before the two log calls, which set user properties
        // through it.
        FirebaseAnalytics.getInstance(application).also {
            this.firebaseAnalytics = it
            this.firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsEnabled)
            application.logCryptMode()
            application.logAccessibilityFeatures()
        }
    }

    override fun trackApplicationLifecycle(lifecycleEvent: Event) {
        trackEvent(lifecycleEvent)
    }

    override fun trackEvent(event: Event) {
        // Lifecycle events also arrive here; a null parameter map yields an empty bundle, so the
        // event is still logged.
        logEvent(event, createBundle(event.parameters))
    }
}
