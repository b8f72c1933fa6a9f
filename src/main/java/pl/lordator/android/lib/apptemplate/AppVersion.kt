/*
 * Compares the installed app version with the one kept in settings to detect a first launch or an
 * update, and logs and reports updates to analytics. initialize must run first, because it sets
 * the context and settings provider that the lazy values and stored reads depend on. The
 * first-launch and updated results are cached once computed.
 */
package pl.lordator.android.lib.apptemplate

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider
import pl.lordator.android.lib.toolkit.basic.L

object AppVersion {

    private lateinit var context: Context

    /**
     * Cached result of the update check. Null means it has not been computed yet.
     */
    private var isAppUpdated: Boolean? = null

    private var isAppFirstLaunch: Boolean? = null

    private lateinit var appSettingsProvider: AppSettingsProvider

    /**
     * Read from the package manager on first access, so the context must already be set.
     */
    private val versionCode: Int by lazy { getVersionCode(context) }

    private val versionName: String by lazy { getVersionName(context) }

    private fun getVersionCode(context: Context): Int = try {
        // longVersionCode is narrowed to Int, and missing package info yields 0.
        getPackageInfo(context)?.longVersionCode?.toInt() ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        L.e("NameNotFoundException", throwable = e)
        0
    }

    fun getVersionName(context: Context): String = try {
        getPackageInfo(context)?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        L.e("NameNotFoundException", throwable = e)
        ""
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        val packageManager = context.packageManager
        return packageManager.getPackageInfo(context.packageName, 0)
    }

    private fun getStoredVersionCode(): Int = appSettingsProvider.readSavedAppVersionCode()

    private fun getStoredVersionName(): String = appSettingsProvider.readSavedVersionName()

    private fun isAppFirstLaunch(): Boolean {
        // A stored code of 0 is taken to mean no version was ever saved, which counts as a first
        // launch.
        if (isAppFirstLaunch == null) isAppFirstLaunch = getStoredVersionCode() == 0
        return isAppFirstLaunch ?: false
    }

    private fun setStoredVersionCode(appVersionCode: Int) = appSettingsProvider.saveAppVersionCode(appVersionCode)

    private fun setStoredVersionName(appVersionName: String) = appSettingsProvider.saveAppVersionName(appVersionName)

    /**
     * True only on a first launch whose screen has not yet been marked presented through
     * setFirstLaunchPresented.
     */
    fun shouldPresentInFirstLaunch(): Boolean = isAppFirstLaunch() && !appSettingsProvider.isFirstLaunchPresented()

    fun setFirstLaunchPresented() {
        appSettingsProvider.saveFirstLaunchPresented()
    }

    private fun logEventAppUpdated(onetAnalytics: OnetAnalytics) {
        onetAnalytics.trackEvent(
            Event.builder()
                .name("APP_UPDATED")
                .parameter(
                    "OLD_VERSION", getStoredVersionName()
                )
                .parameter("NEW_VERSION", versionName)
                .build()
        )
    }

    fun checkAppVersionNameUpdated(onetAnalytics: OnetAnalytics) {
        if (isApplicationVersionCodeUpdated()) {
            // This log and the analytics event both read the old stored name, so they must run
            // before setStoredVersionName overwrites it.
            RingLogger.info("App version updated from version name ${getStoredVersionName()} to $versionName", AppTemplateLogCategory.APP_START)
            logEventAppUpdated(onetAnalytics)
        } else {
            RingLogger.info("App version actual version name $versionName", AppTemplateLogCategory.APP_START)
        }
        setStoredVersionName(versionName)
        // The flag becomes false rather than null, so later update checks return false for the
        // rest of the process.
        isAppUpdated = false
    }

    fun initialize(context: Context, appSettingsProvider: AppSettingsProvider) {
        this.context = context
        this.appSettingsProvider = appSettingsProvider
        // Sets the first-launch flag eagerly, so it reflects the stored code before
        // saveActualVersionCode can change it.
        isAppFirstLaunch = getStoredVersionCode() == 0
    }

    fun isApplicationVersionCodeUpdated(): Boolean {
        // Example: a stored 0 gives false, since that is a first launch and not an update. A
        // stored 41 with an installed 42 gives true, and a stored 42 gives false.
        if (isAppUpdated == null) isAppUpdated = (getStoredVersionCode() != 0 && getStoredVersionCode() != versionCode)
        RingLogger.info("isAppUpdated: $isAppUpdated", AppTemplateLogCategory.APP_START)
        return isAppUpdated ?: false
    }

    /**
     * Once this is saved, later starts see a nonzero stored code and no longer count as first
     * launches.
     */
    fun saveActualVersionCode() {
        RingLogger.info("App storedVersionName ${getStoredVersionCode()} and current versionCode $versionCode", AppTemplateLogCategory.APP_START)
        setStoredVersionCode(versionCode)
    }
}
