/*
 * Wraps Firebase Remote Config: construction initializes Firebase and applies fetch settings, and
 * fetchThenNotify races fetchAndActivate against a local fetch timer. If the fetch completes
 * first, finish runs directly. If the timer fires first, cached values are activated under a
 * second, shorter timer. A cancellation also finishes. Because finish is guarded by
 * isInitFinished, only the first path to reach it cancels both timers, saves the performance
 * metric, clears AppConfig's memory configuration and notifies the notifier. Typed getters return
 * a value only when its source is remote, and the list getters parse pipe-separated strings.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.configuration.LogCategories.firebaseCategory
import pl.lordator.android.appcoral.configuration.LogCategories.remoteConfigCategory
import pl.lordator.android.appcoral.configuration.RemoteConfigUpdater.initRealtimeUpdater
import pl.lordator.android.lib.apptemplate.configuration.performance.FirebaseMetricType
import pl.lordator.android.lib.apptemplate.configuration.performance.FirebasePerformance
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier
import pl.lordator.android.lib.apptemplate.view.activity.main.RemoteConfigTimeout

class RemoteConfigReader(
        applicationContext: Context,
        private val onApiKeyUpdateListener: ApiKeyUpdateListener
) {

    private val remoteConfig: FirebaseRemoteConfig
    private var remoteConfigNotifier: RemoteConfigNotifier? = null
    private var fetchTimeout: RemoteConfigTimeout
    private var activateTimeout: RemoteConfigTimeout

    /**
     * Reset to false by every fetchThenNotify and set true only as the last step of finish;
     * callers can read it but not write it.
     */
    var isInitFinished = false
        private set

    /**
     * Never reset, so initRealtimeUpdater runs at most once per reader even across repeated
     * fetchThenNotify calls and late completions.
     */
    private var isRealtimeUpdaterRegistered = false

    init {
        FirebaseApp.initializeApp(applicationContext)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 lets every fetchThenNotify reach the server instead of
        // being throttled to recently fetched values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(5)
                .setMinimumFetchIntervalInSeconds(0)
                .build()

        RingLogger.info("Create RemoteConfigReader and setConfigSettingsAsync", remoteConfigCategory)
        remoteConfig.setConfigSettingsAsync(configSettings)

        fetchTimeout = RemoteConfigTimeout(6)
        activateTimeout = RemoteConfigTimeout(timeoutDuration = 2)
    }

    fun fetchThenNotify() {
        // Without this reset, a second fetch would hit the guard in finish and never notify.
        isInitFinished = false
        RingLogger.info("RemoteConfig fetch Then Notify", remoteConfigCategory)
        FirebasePerformance.startMeasureMetric(FirebaseMetricType.REMOTE_CONFIG)

        // The timer is armed before the fetch starts, so a hanging fetch still leads to
        // handleFetchTimeout.
        fetchTimeout.createTimer(Runnable(::handleFetchTimeout))

        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(::handleFetchComplete)
                .addOnCanceledListener(::handleFetchCanceled)
    }

    private fun activateWithTimeout() {
        activateTimeout.createTimer(Runnable(::handleActivateTimeout))

        // Activation applies previously fetched values; its completion reaches finish, which
        // cancels both timers.
        remoteConfig.activate().addOnCompleteListener(::handleActivateComplete)
    }

    private fun handleActivateTimeout() {
        RingLogger.error("RemoteConfig activate timeout reached", remoteConfigCategory)
        finish(true)
    }

    /**
     * Finishes in "success" mode even when the activate task failed; the failure is only logged.
     */
    private fun handleActivateComplete(task: Task<Boolean>) {
        RingLogger.info("RemoteConfig Activate component from cached values", remoteConfigCategory)
        finish()
        registerRealtimeUpdater()
        logFetchResult(task)
    }

    /**
     * Does not finish by itself; it gives activation its own window. If the fetch completes later,
     * its handler runs but finish returns early.
     */
    private fun handleFetchTimeout() {
        RingLogger.error("RemoteConfig fetch timeout reached", remoteConfigCategory)
        activateWithTimeout()
    }

    /**
     * Runs for both successful and failed fetchAndActivate tasks, so a failed fetch still finishes
     * in "success" mode and registers the realtime updater.
     */
    private fun handleFetchComplete(task: Task<Boolean>) {
        RingLogger.info("RemoteConfig Fetch And Activate component from fresh values", remoteConfigCategory)
        finish()
        registerRealtimeUpdater()
        logFetchResult(task)
    }

    private fun registerRealtimeUpdater() {
        if (isRealtimeUpdaterRegistered) return
        isRealtimeUpdaterRegistered = true
        remoteConfig.initRealtimeUpdater(onApiKeyUpdateListener)
    }

    private fun handleFetchCanceled() {
        RingLogger.error("RemoteConfig Fetch And Activate canceled", remoteConfigCategory)
        // Even if canceled for whatever reason, finish initialization for app to progress
        finish(true)
    }

    /**
     * A key that has only an in-app default, or no value at all, does not have the remote source
     * and yields null, so callers fall back to their own defaults.
     */
    private fun getFetchedValue(fieldName: String): FirebaseRemoteConfigValue? {
        return remoteConfig
                .getValue(fieldName)
                .takeIf { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
    }

    private fun logFetchResult(task: Task<Boolean>) {
        if (task.isSuccessful) {
            RingLogger.info("Fetch Remote config succeed", remoteConfigCategory)
        } else {
            RingLogger.error("Fetch Remote config failed: ${task.exception}", remoteConfigCategory)
        }
    }

    /**
     * The mode is "timeout" for an activation timeout or a cancellation and "success" otherwise.
     * Example: fetch timer fires, activation completes and finishes; a late fetch completion then
     * returns here immediately.
     */
    private fun finish(isCancelled: Boolean = false) {
        if (isInitFinished) return
        val mode = if (isCancelled) "timeout" else "success"
        fetchTimeout.cancelTimeout(mode)
        activateTimeout.cancelTimeout(mode)
        FirebasePerformance.saveMetric(FirebaseMetricType.REMOTE_CONFIG)
        AppConfig.cleanMemoryConfiguration()
        // If no notifier is set at this moment, this fetch cycle delivers no notification.
        remoteConfigNotifier?.onFetchFinish()
        isInitFinished = true
    }

    fun setRemoteConfigNotifier(remoteLocalConfigNotifier: RemoteConfigNotifier?) {
        remoteConfigNotifier = remoteLocalConfigNotifier
    }

    fun getBoolean(fieldName: String): Boolean? {
        // toBoolean gives true only for "true" in any letter case; other text gives false, not
        // null.
        return getFetchedValue(fieldName)?.asString()?.toBoolean()
    }

    fun getDouble(fieldName: String): Double? {
        // Non-numeric text throws NumberFormatException here, and this getter does not catch it,
        // which also holds for getInt and getLong.
        return getFetchedValue(fieldName)?.asString()?.toDouble()
    }

    fun getInt(fieldName: String): Int? {
        return getFetchedValue(fieldName)?.asString()?.toInt()
    }

    fun getLong(fieldName: String): Long? {
        return getFetchedValue(fieldName)?.asString()?.toLong()
    }

    fun getString(fieldName: String): String? {
        // Blank or whitespace-only values become null, the same as an absent key.
        return getFetchedValue(fieldName)?.asString()?.trim().takeUnless { it.isNullOrBlank() }
    }

    fun getListString(fieldName: String):  Pair<Boolean, List<String>>?
    {
        // Example: "+|a| b |c" gives (true, [a, b, c]) and "a|b" gives (false, [a, b]). A trailing
        // pipe adds an empty element.
        return getString(fieldName)?.let { mergeValues ->
            val isAddToDefaultValue: Boolean = mergeValues.startsWith("+|")
            val listValue = mergeValues.removePrefix("+|").split(Regex("\\|")).map { it.trim() }
            return Pair(isAddToDefaultValue,listValue)
        }
    }

    fun getListBoolean(fieldName: String):  Pair<Boolean, List<Boolean>>?
    {
        // toBoolean never throws, so an unparsable element becomes false rather than failing the
        // list.
        try {
            return getListString(fieldName)?.let { listValue ->
                return Pair(listValue.first,listValue.second.map { it.toBoolean() })
            }
        }catch (e: Throwable)
        {
            RingLogger.error("Fail parsing List<${Boolean::class.javaObjectType}> configuration field: $fieldName, error:$e", firebaseCategory)
            return null
        }
    }

    fun getListDouble(fieldName: String):  Pair<Boolean, List<Double>>?
    {
        try {
            // One bad element, as in "1|x", discards the whole list: it is logged and null is
            // returned.
            return getListString(fieldName)?.let { listValue ->
                return Pair(listValue.first,listValue.second.map { it.toDouble() })
            }
        }catch (e: Throwable)
        {
            RingLogger.error("Fail parsing List<${Double::class.javaObjectType}> configuration field: $fieldName, error:$e", firebaseCategory)
            return null
        }
    }

    fun getListInteger(fieldName: String):  Pair<Boolean, List<Int>>?
    {
        try {
            // Elements are trimmed before parsing, so "1| 2" parses as [1, 2].
            return getListString(fieldName)?.let { listValue ->
                return Pair(listValue.first,listValue.second.map { it.toInt() })
            }
        }catch (e: Throwable)
        {
            RingLogger.error("Fail parsing List<${Int::class.javaObjectType}> configuration field: $fieldName, error:$e", firebaseCategory)
            return null
        }
    }

    fun getListLong(fieldName: String):  Pair<Boolean, List<Long>>?
    {
        try {
            return getListString(fieldName)?.let { listValue ->
                return Pair(listValue.first,listValue.second.map { it.toLong() })
            }
        }catch (e: Throwable)
        {
            RingLogger.error("Fail parsing List<${Long::class.javaObjectType}> configuration field: $fieldName, error:$e", firebaseCategory)
            return null
        }
    }
}
