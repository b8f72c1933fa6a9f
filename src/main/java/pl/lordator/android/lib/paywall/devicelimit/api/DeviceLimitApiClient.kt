/*
 * Works out the device-limit status for the current account and device. When the Validator allows
 * a check, the client sends the ANDROID_ID, the account clientId and the configured applicationId
 * through DeviceLimitApi, then turns a Success into DeviceLimitData. On an Error it logs the error
 * and falls back to the limit stored in PaywallPreferences. When no check is allowed, it grants
 * ACCESS without sending any request.
 */
package pl.lordator.android.lib.paywall.devicelimit.api

import android.content.Context
import android.provider.Settings
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.devicelimit.api.data.Request
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.devicelimit.helpers.Validator
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences

@Suppress("MagicNumber")
class DeviceLimitApiClient @Inject constructor(
    context: Context,
    private val api: DeviceLimitApi,
    val configuration: PaywallConfiguration,
    val account: PaywallAccount,
    private val preferences: PaywallPreferences,
) {
    /**
     * Read once at construction and reused for every request.
     */
    internal val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    private val validator = Validator(this)

    /**
     * Calls getDeviceLimit synchronously, so callers must be off the main thread. An IOException
     * from the request is not caught here and passes to the caller.
     */
    fun checkDeviceInLimit(): DeviceLimitData {
        val configuration = configuration
        return if (validator.canCheckDeviceLimit()) {
            val response = api.getDeviceLimit(
                Request(
                    androidId = androidId,
                    clientId = account.clientId,
                    appId = configuration.applicationId,
                ),
            )
            // Copies the status and the URL unchanged; the URL is null for ACCESS.
            response.success?.run {
                RingLogger.info(
                    "New device limit status: ${status.name} on url: ${this.url}",
                    logCategory,
                )
                DeviceLimitData(
                    status = status,
                    managementViewUrl = url,
                )
            } ?: run {
                RingLogger.error(
                    message = "New device limit status error: ${response.error?.error}, " +
                            "message: ${response.error?.message}",
                    category = logCategory,
                )
                // Depends on a limit having been stored earlier; if readDeviceLimit returns null,
                // !! throws NullPointerException.
                preferences.readDeviceLimit()!!
            }
        } else {
            DeviceLimitData(status = DeviceLimitData.Status.ACCESS)
        }
    }
}
