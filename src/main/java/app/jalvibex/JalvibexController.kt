/*
 * Decides when to start the Jalvibex bug-reporting library and launches it with one fixed options
 * map. initializeOnAppStart must run first, because it stores the RemoteConfigReader that the
 * remote checks read. It then launches either when the remote enabled flag is on, or when a manual
 * flag saved in shared preferences is set and fewer days than a remote limit have passed since the
 * saved timestamp. enableManually saves that flag and the current time, then posts enableJalvibex
 * to the main looper. enableJalvibex launches only when one of two remote flags allows it.
 */
package app.jalvibex

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import com.jalvibex.library.Jalvibex
import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.Application
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.LogCategories
import pl.lordator.android.appcoral.configuration.RemoteConfigReader
import java.util.concurrent.TimeUnit

object JalvibexController {

    /**
     * One shared options map used by every Jalvibex.launch call here, so a change affects the
     * startup and manual paths alike.
     */
    private val jalvibexOptions: HashMap<String, Any> =
        hashMapOf(
            "ShakeToReport" to true,
            "ReportSummaryRequired" to true,
            "ReportEmailRequired" to true,
            "CrashReport" to false,
            "CaptureLogs" to true,
            "NotificationBarTrigger" to false,
            "ScreenshotEnabled" to true,
            "VideoEnabled" to true
        )

    /**
     * Calling this before initializeOnAppStart throws UninitializedPropertyAccessException,
     * because the remote checks read the lateinit remoteConfigReader.
     */
    @JvmStatic
    fun enableJalvibex(application: Application) {
        launchJalvibex(application)
    }

    private fun launchJalvibex(application: Application) {
        // Needs a non-empty token plus either the JALVIBEX_ENABLED or the
        // JALVIBEX_ENABLED_MANUALLY remote flag; the saved manual flag and the day limit are not
        // consulted on this path.
        if (isEnabledByRemoteConfig() || isManualEnabledByRemoteConfig()) {
            RingLogger.info(
                "Jalvibex enabled manually",
                LogCategories.jalvibexCategory
            )
            Jalvibex.launch(
                application,
                AppConfig.read(BuildConfigInterface.JALVIBEX_TOKEN) as String,
                jalvibexOptions
            )
        }
        // The toast is shown whether or not the launch above ran.
        Toast.makeText(application, "Jalvibex enabled", Toast.LENGTH_LONG).show()
    }

    /**
     * Defaults to the current time when nothing is stored, so with no saved timestamp the elapsed
     * days come out as 0.
     */
    private fun getEnablingTime(application: Application): Long {
        return getPreferences(
            application
        ).getLong("bug_report_time_stamp", System.currentTimeMillis())
    }

    private fun getPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences("bug_report_preferences", Context.MODE_PRIVATE)
    }

    private fun isEnabledByRemoteConfig(): Boolean {
        // TextUtils.isEmpty counts null as empty, so a missing token yields false, and && then
        // skips reading the flag.
        return !TextUtils.isEmpty(AppConfig.read(BuildConfigInterface.JALVIBEX_TOKEN, remoteConfigReader) as CharSequence?) &&
            AppConfig.read(BuildConfigInterface.JALVIBEX_ENABLED, remoteConfigReader) as Boolean
    }

    /**
     * Assigned only in initializeOnAppStart, and every remote check in this object reads it.
     */
    private lateinit var remoteConfigReader: RemoteConfigReader

    @JvmStatic
    fun enableManually(application: Application) {
        // apply() queues both preference writes asynchronously; the posted runnable runs on the
        // main thread after this call returns.
        with(application) {
            setEnabledManually(this)
            setEnablingTime(
                this,
                System.currentTimeMillis()
            )
            // The manual flag saved above takes effect only at the next initializeOnAppStart,
            // since enableJalvibex checks remote flags only.
            Handler(mainLooper).post { enableJalvibex(this@with) }
        }
    }

    private fun isManualEnabledByRemoteConfig(): Boolean {
        return !TextUtils.isEmpty(AppConfig.read(BuildConfigInterface.JALVIBEX_TOKEN, remoteConfigReader) as CharSequence?) &&
            AppConfig.read(BuildConfigInterface.JALVIBEX_ENABLED_MANUALLY, remoteConfigReader) as Boolean
    }

    private fun isEnabledManually(application: Application): Boolean {
        return getPreferences(
            application
        ).getBoolean("bug_report_manual_enabled", false)
    }

    private fun setEnabledManually(application: Application) {
        val editor = getPreferences(
            application
        ).edit()
        editor.putBoolean("bug_report_manual_enabled", true)
        editor.apply()
    }

    private fun setEnablingTime(
        application: Application,
        timeStamp: Long,
    ) {
        val editor = getPreferences(
            application
        ).edit()
        editor.putLong("bug_report_time_stamp", timeStamp)
        editor.apply()
    }

    // True while fewer days than the remotely configured limit have passed since manual enabling
    private fun shouldBeEnabled(application: Application): Boolean {
        val now = System.currentTimeMillis()
        val enablingTime = getEnablingTime(application)
        // toDays truncates: enabling 3.5 days ago gives 3, which fails a limit of 3 (3 < 3 is
        // false) and passes a limit of 4.
        val days = TimeUnit.MILLISECONDS.toDays(now - enablingTime)

        return days < (AppConfig.read(
            BuildConfigInterface.DAYS_TO_SWITCH_OFF_BUG_TRACKERS,
            remoteConfigReader
        ) as Int)
    }

    @JvmStatic
    fun initializeOnAppStart(application: Application, remoteConfigReader: RemoteConfigReader) {
        // This must be stored before the checks below, since they all read it.
        JalvibexController.remoteConfigReader = remoteConfigReader
        val enabled = isEnabledByRemoteConfig()
        val enabledManually = isEnabledManually(application)

        RingLogger.info(
            "Jalvibex initialize status - enabled: $enabled, enabledManually: $enabledManually, shouldBeEnabled: ${shouldBeEnabled(application)}",
            LogCategories.jalvibexCategory
        )

        // The branches are checked in order, so the remote flag wins; the manual path needs both
        // the saved flag and the day limit, and at most one launch happens.
        when {
            enabled -> {
                RingLogger.info("Jalvibex initialized", LogCategories.jalvibexCategory)
                Jalvibex.launch(
                    application,
                    AppConfig.read(BuildConfigInterface.JALVIBEX_TOKEN, remoteConfigReader) as String,
                    jalvibexOptions
                )
            }
            enabledManually && shouldBeEnabled(application) -> {
                RingLogger.info("Jalvibex initialized", LogCategories.jalvibexCategory)
                Jalvibex.launch(
                    application,
                    AppConfig.read(BuildConfigInterface.JALVIBEX_TOKEN, remoteConfigReader) as String,
                    jalvibexOptions
                )
            }
            else -> {
                RingLogger.info("Jalvibex not initialized", LogCategories.jalvibexCategory)
            }
        }
    }
}
