/*
 * Global logging entry point. The four level methods forward to log, which filters by the
 * configured minimum level and builds a RingLog. The record goes to every custom logger, then to
 * Android logcat tagged with the application name. setup replaces the configuration, which is read
 * on every call. @JvmStatic and @JvmOverloads let Java call these without an instance and with
 * trailing arguments omitted.
 */
package com.evrolio.logger

import android.util.Log

object RingLogger {
    @JvmStatic
    @JvmOverloads
    fun debug(
        message: String,
        category: RingLogCategory = RingLogCategory.DEFAULT,
        logParams: RingLogParams? = null
    ) {
        log(RingLogLevel.DEBUG, message, category, logParams)
    }

    @JvmStatic
    @JvmOverloads
    fun error(
        message: String,
        category: RingLogCategory = RingLogCategory.DEFAULT,
        logParams: RingLogParams? = null
    ) {
        log(RingLogLevel.ERROR, message, category, logParams)
    }

    @JvmStatic
    @JvmOverloads
    fun info(
        message: String,
        category: RingLogCategory = RingLogCategory.DEFAULT,
        logParams: RingLogParams? = null
    ) {
        log(RingLogLevel.INFO, message, category, logParams)
    }

    @JvmStatic
    @JvmOverloads
    fun warning(
        message: String,
        category: RingLogCategory = RingLogCategory.DEFAULT,
        logParams: RingLogParams? = null
    ) {
        log(RingLogLevel.WARN, message, category, logParams)
    }

    private fun log(
        level: RingLogLevel,
        message: String,
        category: RingLogCategory,
        logParams: RingLogParams?
    ) {
        // With minLogLevel WARN (2), INFO (1) is skipped and ERROR (3) passes.
        if (level.priority >= configuration.minLogLevel.priority) {
            RingLog.create(
                message,
                category.name,
                level,
                Thread.currentThread().stackTrace,
                logParams
            )
                ?.also { ringLog ->
                    configuration.customLoggers.forEach { it.onNewLogReceived(ringLog) }
                    // Custom loggers have already received DEBUG records; only the logcat output
                    // below skips them.
                    val logText = ringLog.toString()
                    configuration.applicationName.let { appName ->
                        when (level) {
                            RingLogLevel.DEBUG -> {
                                // Debug logs are not written to logcat.
                            }
                            RingLogLevel.INFO -> Log.i(appName, logText)
                            RingLogLevel.WARN -> Log.w(appName, logText)
                            RingLogLevel.ERROR -> Log.e(appName, logText)
                        }
                    }
                }
        }
    }

    @JvmStatic
    fun setup(configuration: RingLoggerConfiguration) {
        this.configuration = configuration
    }

    /**
     * Holds a default built from an empty builder until setup is called.
     */
    var configuration: RingLoggerConfiguration =
        RingLoggerConfiguration.Builder().build()
}
