/*
 * Stores the user's push opt-in flag in private shared preferences and reports push as enabled
 * only when that flag and the system notification permission are both true. Before each read it
 * runs a migration that writes true when the flag is missing, the device runs API 33 or higher,
 * and notifications are allowed.
 */
package pl.lordator.android.lib.apptemplate.internal.push

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit

internal class AppTemplatePushSettingsProvider(context: Context): BasePushSettingsProvider(context) {
    companion object {
        private const val PREFERENCE_FILE = "apptemplate_prefenrces_provider"
        private const val KEY_PUSH_ENABLED = "push_enabled"
    }
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

    override fun isPushEnabled(): Boolean {
        rewritePreferencesFromAndroid13()
        // A missing key reads as false, so push stays off until a write or the migration stores a
        // value.
        return super.isSystemPushEnabled() && sharedPreferences.getBoolean(KEY_PUSH_ENABLED, false)
    }

    override fun setPushEnabled(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_PUSH_ENABLED, value)
        }
    }

    private fun rewritePreferencesFromAndroid13() {
        // The check runs only while the key is absent, so the migration writes at most once and
        // never overrides a stored false.
        val isPushPreferencesEmpty = !sharedPreferences.contains(KEY_PUSH_ENABLED)
        val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (isPushPreferencesEmpty && super.isSystemPushEnabled() && isAndroid13) {
            setPushEnabled(true)
        }
    }
}
