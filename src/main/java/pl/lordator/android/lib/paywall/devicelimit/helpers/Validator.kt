/*
 * Decides whether a device-limit check may run: the feature flag must be on and the client must
 * hold a non-empty Android ID and host.
 */
package pl.lordator.android.lib.paywall.devicelimit.helpers

import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient

internal class Validator(private val client: DeviceLimitApiClient) {

    private fun isConfigurationFill(): Boolean = !client.androidId.isNullOrEmpty() &&
            !client.configuration.deviceLimitHost.isNullOrEmpty()

    private fun isFeatureEnabled(): Boolean = client.configuration.shouldCheckDeviceLimit

    /**
     * The flag is checked first, so configuration is not read when the feature is off.
     */
    fun canCheckDeviceLimit(): Boolean = isFeatureEnabled() && isConfigurationFill()
}
