package pl.lordator.android.lib.user.agent

import android.content.Context
import android.os.Build

/**
 * The User-Agent the app sends: package name and version, then the Android release and device.
 */
object UserAgentInfo {

    @JvmStatic
    fun getInterceptorHeader(context: Context): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0.0"
        return "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
