package com.evrolio.audioplayer.internal.service

import android.content.Context

object AppNameProvider {
    internal fun getAppName(context: Context): String {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)

        // Order is the literal label, then the label resource (0 means none), then the package
        // name. The final text applies only if packageName is null.
        return applicationInfo.nonLocalizedLabel?.toString() // try to get the application name first
            ?: applicationInfo.labelRes.takeIf { it != 0 }?.let { context.getString(it) } // try to get the label resource string
            ?: applicationInfo.packageName // use package name as fallback
            ?: "Example Audio Player"
    }
}
