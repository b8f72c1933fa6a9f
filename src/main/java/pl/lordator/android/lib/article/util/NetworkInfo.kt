/*
 * Reports whether the active network uses Wi-Fi, cellular or neither, reading the connectivity
 * service afresh each time type is read. Nothing is cached, so the answer follows network changes.
 */
package pl.lordator.android.lib.article.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkInfo(context: Context) {
    /**
     * The application context is held rather than the given one, so an Activity passed in is not
     * kept alive by this object.
     */
    private val context: Context = context.applicationContext
    /**
     * Wi-Fi is checked first, so a network with both transports reads as WIFI. No active network,
     * or no capabilities for it, gives UNKNOWN.
     */
    val type: Type
        get() = if (isWifi(activeNetworkCapabilities)) Type.WIFI else if (isMobile(
                activeNetworkCapabilities
            )
        ) Type.MOBILE else Type.UNKNOWN

    private fun isConnected(networkCapabilities: NetworkCapabilities?) =
        networkCapabilities != null

    private fun isWifi(networkCapabilities: NetworkCapabilities?): Boolean =
        networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    private fun isMobile(networkCapabilities: NetworkCapabilities?): Boolean =
        networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    private val activeNetworkCapabilities: NetworkCapabilities?
        get() {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connMgr.activeNetwork ?: return null

            return connMgr.getNetworkCapabilities(activeNetwork)
        }

    enum class Type {
        WIFI,
        MOBILE,
        UNKNOWN
    }
}
