/*
 * Routes a deep-link Uri to one Listener callback, chosen by its scheme and host. Query parameters
 * whose value is "1" become DeepLinkAction entries, and these go only to the login and register
 * callbacks. Any scheme other than piano-ras goes to onWebLinkClicked, and hosts are matched
 * case-insensitively. handleDeepLink returns true on every path, including unknown hosts and
 * thrown exceptions; after an exception it falls back to onWebLinkClicked.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.net.Uri

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.internal.DeepLinkAction

object PianoDeepLinksHandler {

    private const val SCHEME = "piano-ras"

    private const val HOST_REGISTER = "register"
    private const val HOST_LOGIN = "login"
    private const val HOST_BUY = "buy"
    private const val HOST_CLOSE = "close"
    private const val HOST_CLOSE_DEVICE_MANAGEMENT = "devicesManagementClose"

    interface Listener {
        fun onRegisterClicked(url: String, actions: List<DeepLinkAction> = emptyList())
        fun onLoginClicked(url: String, actions: List<DeepLinkAction> = emptyList())
        fun onBuyClicked(url: String)
        fun onWebLinkClicked(url: String)
        fun onPageCloseClicked()
        fun onDeviceManagementCloseClicked()
    }

    @JvmStatic
    fun handleDeepLink(uri: Uri, listener: Listener): Boolean {
        RingLogger.debug("Handling deep link: $uri")
        return try {
            val host = uri.host
            val schemePriemr = uri.scheme
            // Maps each query parameter name to its first value, and that value may be null.
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
            val actions = getActions(params)
            RingLogger.debug("Deep link actions: $actions")

            when {
                // A Uri with neither host nor scheme, such as a bare relative path, counts as
                // handled and no callback is made.
                host == null && schemePriemr == null -> true
                // A non-piano-ras scheme such as https reaches onWebLinkClicked before any host
                // check. Host branches are reached only with scheme piano-ras (any case) or with a
                // null scheme and a non-null host.
                schemePriemr != null && !schemePriemr.equals(SCHEME, ignoreCase = true) -> {
                    listener.onWebLinkClicked(uri.toString())
                    true
                }
                HOST_LOGIN.equals(host, ignoreCase = true) -> {
                    listener.onLoginClicked(uri.toString(), actions)
                    true
                }
                HOST_BUY.equals(host, ignoreCase = true) -> {
                    listener.onBuyClicked(uri.toString())
                    true
                }
                HOST_REGISTER.equals(host, ignoreCase = true) -> {
                    listener.onRegisterClicked(uri.toString(), actions)
                    true
                }
                HOST_CLOSE.equals(host, ignoreCase = true) -> {
                    listener.onPageCloseClicked()
                    true
                }
                HOST_CLOSE_DEVICE_MANAGEMENT.equals(host, ignoreCase = true) -> {
                    listener.onDeviceManagementCloseClicked()
                    true
                }
                else -> {
                    // Unknown hosts under the piano-ras scheme get no callback but still return
                    // true.
                    true
                }
            }
        } catch (e: Exception) {
            // An exception thrown while reading parameters or inside a listener callback is logged
            // here, and the whole Uri is then handed to onWebLinkClicked.
            RingLogger.error("Error handling deep link: ${e.message}")
            listener.onWebLinkClicked(uri.toString())
            true
        }
    }

    /**
     * Keeps only the parameters whose value is exactly "1", then returns the DeepLinkAction
     * entries whose key is among those names, in enum declaration order. For example, parameters
     * a="1" and b="0" with entries keyed a and b yield only the a entry.
     */
    fun getActions(parameters: Map<String, String?>): List<DeepLinkAction> {
        return parameters
            .filter { (_, value) -> value == "1" }
            .let { enabled -> DeepLinkAction.entries.filter { enabled.containsKey(it.key) } }
    }
}
