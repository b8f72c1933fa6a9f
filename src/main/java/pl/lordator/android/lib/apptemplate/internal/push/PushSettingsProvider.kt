/*
 * Keeps the app's own push opt-in flag separate from the system notification permission.
 */
package pl.lordator.android.lib.apptemplate.internal.push

interface PushSettingsProvider {
    fun isPushEnabled(): Boolean
    fun setPushEnabled(value: Boolean)
    fun isSystemPushEnabled(): Boolean
}
