/*
 * Singleton that decides whether ads are shown, based on the paywall's active functionalities. At
 * construction it first restores the last persisted flag, so there is a value before the paywall
 * reports anything, and only then starts observing. Each update enables ads unless the NO_ADS
 * functionality is present. Only a real change persists the flag and fires the callback that the
 * current screen registered through onResume, and onPause clears that callback again.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import javax.inject.Singleton
import pl.lordator.android.lib.apptemplate.paywall.Functionality
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus

@Singleton
class AdsManager @Inject constructor(context: Context, paywall: Paywall) :
    Observer<Map<String, SubscriptionStatus>> {

    private val sharedPreferences: SharedPreferences
    /**
     * Starts as a no-op, so a change that arrives before onResume is persisted but not announced.
     */
    private var onStatusChange: Runnable = Runnable { }

    companion object {
        @JvmStatic
        var isAdsEnabled = true
            private set(value) {
                RingLogger.debug("State set, ads = $value")
                field = value
            }

        @JvmStatic
        val isAdsDisabled: Boolean
            get() = !isAdsEnabled

        private const val KEY_PREFERENCES: String = "KEY_PREFERENCES"
        private const val PREFERENCES_FILE_NAME: String = "PREFERENCES_FILE_NAME"
    }

    init {
        sharedPreferences = context.applicationContext.getSharedPreferences(
            PREFERENCES_FILE_NAME,
            Context.MODE_PRIVATE
        )
        isAdsEnabled = readLastState()
        paywall.activeFunctionalityLiveData.observeForever(this)
    }

    private fun checkFunctionality(functionalities: Map<String, SubscriptionStatus>): Boolean {
        // Only the key's presence counts; its SubscriptionStatus is ignored, so any entry under
        // that key disables ads.
        return (!functionalities.keys.contains(Functionality.NO_ADS.toString())).also {
            RingLogger.debug("Check from subsStatus ads = $it, checked from $functionalities")
        }
    }

    private fun readLastState(): Boolean {
        // The default of true means ads stay enabled until a state has been saved.
        val lastState = sharedPreferences.getBoolean(KEY_PREFERENCES, true)
        RingLogger.debug("Read last state, ads = $lastState")
        return lastState
    }

    private fun saveLastState() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PREFERENCES, isAdsEnabled)
        // apply writes asynchronously, so a read right after may still see the old file.
        editor.apply()
        RingLogger.debug("Save last state, ads = $isAdsEnabled")
    }

    override fun onChanged(value: Map<String, SubscriptionStatus>) {
        // takeIf yields null when the state is unchanged, which selects the log branch; a changed
        // false is still non-null and reaches setState.
        checkFunctionality(value).takeIf { it != isAdsEnabled }?.run {
            setState(this)
        } ?: RingLogger.debug("State not change not need to refresh")
    }

    private fun setState(isEnabled: Boolean) {
        isAdsEnabled = isEnabled
        saveLastState()
        // The callback runs after persisting, so it sees the new flag.
        onStatusChange.run()
    }

    fun onPause() {
        // There is no replay: a change made while paused is not delivered on the next onResume.
        onStatusChange = Runnable { }
    }

    fun onResume(onStatusChange: Runnable) {
        this.onStatusChange = onStatusChange
    }
}
