/*
 * The four public level methods differ only in the android.util.Log priority they pass on. Each
 * one funnels into log, which builds the tag and the message text and hands them to the shared
 * printer. Callers can use Logger directly or through instance, which returns this same object.
 */
package app.logging

import android.util.Log
import logging.AndroidLogPrinter
import logging.LogPrinter

/**
 * The data layer's logger. It writes through [AndroidLogPrinter] to logcat, tagged by category,
 * e.g. "EvroLio/API", with the context before the message.
 */
object Logger {

    private const val TAG = "EvroLio"

    private val printer: LogPrinter = AndroidLogPrinter.instance

    val instance: Logger
        get() = this

    fun debug(message: String, category: LogConstants.LogCategory = LogConstants.LogCategory.DEFAULT, context: LogContext? = null) =
        log(Log.DEBUG, message, category, context)

    fun info(message: String, category: LogConstants.LogCategory = LogConstants.LogCategory.DEFAULT, context: LogContext? = null) =
        log(Log.INFO, message, category, context)

    fun warning(message: String, category: LogConstants.LogCategory = LogConstants.LogCategory.DEFAULT, context: LogContext? = null) =
        log(Log.WARN, message, category, context)

    fun error(message: String, category: LogConstants.LogCategory = LogConstants.LogCategory.DEFAULT, context: LogContext? = null) =
        log(Log.ERROR, message, category, context)

    private fun log(priority: Int, message: String, category: LogConstants.LogCategory, context: LogContext?) {
        // With a context, LogContext("Api.kt", "load", 12) and "failed" produce "[Api.kt:12]
        // [load] - failed". Without one, the message is printed alone.
        printer.println(priority, "$TAG/${category.label}", if (context != null) "$context - $message" else message)
    }
}
