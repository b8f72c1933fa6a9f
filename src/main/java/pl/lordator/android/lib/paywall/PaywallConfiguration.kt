package pl.lordator.android.lib.paywall

import pl.lordator.android.lib.paywall.piano.AuthConfig

/**
 * Main configuration of package.
 *
 * @param applicationId - application ID
 * @param applicationVersionName - application version name
 * @param privateKey - private key used for identification to paywall service
 * @param endpoint - endpoint used to contact paywall service
 * @param customVariables - custom variables attached to calls
 * @param functionalityResourcesIdMap - Map of resource ids to functionality
 * @param conversionReporting - conversion reporting flag
 * @param apiHostPath - api host path
 * @param authConfig - client id and secret
 * @param appName - application name
 * @param subscriptionOfflineValiditySeconds - Registered validity of subscription when operating offline
 * @param useCrossAppResourcesCheck - flag indicating whether to use a cross-application check of resources
 * @param handleFakeUsers - Flag which means that service should handle fake users
 * @param fakeUsersMigrationUrl - Url to migration page for fake users
 * @param shouldCheckDeviceLimit - Flag which check if this device can login
 * @param deviceLimitHost - host influencing the device limit usage
 */
class PaywallConfiguration(
    val applicationId: String = "",
    val applicationVersionName: String = "",
    val privateKey: String = "",
    val endpoint: Endpoint = Endpoint.EU,
    val customVariables: Map<String, String>? = null,
    val functionalityResourcesIdMap: Map<String, List<String>> = emptyMap(),
    val conversionReporting: Boolean = false,
    val apiHostPath: String = "",
    val authConfig: AuthConfig = AuthConfig(),
    val appName: String = "",
    val subscriptionOfflineValiditySeconds: Long = 0,
    val useCrossAppResourcesCheck: Boolean = false,
    val handleFakeUsers: Boolean = false,
    val fakeUsersMigrationUrl: String? = null,
    val shouldCheckDeviceLimit: Boolean = false,
    val deviceLimitHost: String? = null,
    val paywallTagName: String? = null,
    val hardPaywallTagName: String? = null,
    val c1xSiteId: String? = null,
    val sendUserData: Boolean = false,
    val firebaseTrackingEnabled: Boolean = false,
    val evroLioTrackingEnabled: Boolean = false,
    val trackingEnabled: Boolean = true
) {
    /**
     * Service region. The constructor defaults to EU. With every default left in place,
     * apiHostPath is empty, so noConfigured() returns true. applicationId is empty too, so
     * isPayable() returns false and initialize installs no lifecycle observer or RxJava error
     * handler.
     */
    enum class Endpoint {
        EU, US, SANDBOX
    }
}
