/*
 * Sets up the shared RingLogger once at startup and acts as its module mapper. initialize must run
 * before logging if entries should carry the localized app name, because until then appName keeps
 * its built-in default. Output goes to the Jalvibex and Crashlytics sinks, starting at level INFO.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import com.evrolio.logger.RingLogLevel
import com.evrolio.logger.RingLogger
import com.evrolio.logger.RingLoggerConfiguration
import com.evrolio.logger.RingModuleNameMapper
import com.evrolio.logger.jalvibex.addJalvibex
import com.evrolio.logger.crashlytics.addCrashlytics
import pl.lordator.android.appcoral.R

object AppLogger : RingModuleNameMapper() {

    private var appName = "AppCorral"

    private fun getMinLogLevel(): RingLogLevel {
        return RingLogLevel.INFO
    }

    fun initialize(context: Context) {
        appName = context.getString(R.string.app_name)

        val loggerConfig =
            RingLoggerConfiguration.Builder()
                .applicationName(appName)
                .minLogLevel(getMinLogLevel())
                .moduleMapper(this)
                .addJalvibex()
                .addCrashlytics()
                .build()

        RingLogger.setup(loggerConfig)
    }

    /**
     * This is a getter, not a stored map, so each read sees the appName set by the latest
     * initialize call.
     */
    override val customModuleMapping get() = mapOf("pl.lordator.android.appcoral" to appName)
}
