/*
 * Adds an Android entry point to EvroLioAPI setup. It reads the app label and version name from
 * the package manager, then passes them to the shared setup overload together with the
 * configuration, Platform.ANDROID and the header from UserAgentInfo.getInterceptorHeader.
 */
package tech.selratec.multiplatform.api

import android.content.Context
import app.config2.Configuration
import pl.lordator.android.lib.user.agent.UserAgentInfo

fun EvroLioAPI.Companion.setup(
    context: Context,
    configuration: Configuration,
) = setup(configuration, context.getAppName(), context.getAppVersion(), Platform.ANDROID, UserAgentInfo.getInterceptorHeader(context))

private fun Context.getAppName(): String {
    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
    val appLabel =
        applicationInfo.nonLocalizedLabel?.toString() ?: run {
            val labelRes = applicationInfo.labelRes
            if (labelRes != 0) {
                getString(labelRes)
            } else {
                applicationInfo.packageName
            }
        }
    return appLabel ?: "App"
}

/**
 * A null versionName becomes "0.0.0".
 */
private fun Context.getAppVersion() = packageManager.getPackageInfo(packageName, 0).versionName ?: "0.0.0"
