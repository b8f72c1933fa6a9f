/*
 * Lists the names of five API settings as a read-only list that keeps its declaration order.
 */
package pl.lordator.android.appcoral.configuration

abstract class ApiKeyNames {
    companion object {
        val apiKeyNames = listOf(
                "API_ACCESS_KEY",
                "API_SECRET_KEY",
                "API_SERVICE_NAMESPACE_IDS",
                "API_SERVICE_DOMAINS",
                "API_SERVICE_WEBSITE_SPACE_IDS"
        )
    }
}
