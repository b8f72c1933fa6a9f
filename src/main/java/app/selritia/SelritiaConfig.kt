/*
 * Groups the base URL and the app name, version and platform as values.
 */
package app.selritia

internal data class SelritiaConfig(
    val baseUrl: String,
    val appName: String,
    val appVersion: String,
    val platform: String,
)
