package pl.lordator.android.lib.toolkit.basic

import android.text.TextUtils
import android.util.Log
import androidx.annotation.IntDef
import androidx.annotation.IntRange
import androidx.annotation.Size
import java.util.Collections
import java.util.HashSet
import java.util.IllegalFormatException
import java.util.Locale

/**
 * Manages design of logging. Wraps Android Log utility class.
 */
object L {

    /**
     * Messages below this level are dropped and their call returns 0. The default 0 is VERBOSE, so
     * everything is logged. NONE (5) is above ERROR (4), so it silences all output, custom loggers
     * included.
     */
    @LogLevel
    var minimumLogLevel: Int = 0
        /**
         * The JvmStatic setter lets Java code call L.setMinimumLogLevel directly.
         */
        @JvmStatic set

    /**
     * Log level. Each level indicates importance of log message.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(L.LogLevel.VERBOSE, L.LogLevel.DEBUG, L.LogLevel.INFO, L.LogLevel.WARNING, L.LogLevel.ERROR, L.LogLevel.NONE)
    annotation class LogLevel {

        companion object {

            /**
             * Verbose log is the lowest level of logging, which is used for showing
             * complete log output.
             */
            const val VERBOSE = 0

            /**
             * Debug log is used for showing dynamic output information. For example
             * if you want to track changes of some class fields.
             */
            const val DEBUG = 1

            /**
             * Info log is used for showing static output information. For example
             * application flow from button click -> network request -> open new activity.
             */
            const val INFO = 2

            /**
             * Warning log is used for showing warning messages.
             */
            const val WARNING = 3

            /**
             * Error log level is used for logging messages with exceptions.
             */
            const val ERROR = 4

            /**
             * None log level is the highest level. When used for global debug level won't log ANY messages
             * and application output will be completely empty.
             */
            const val NONE = 5
        }
    }

    /**
     * Class representing the content of log message.
     */
    class Message {
        @LogLevel
        var logLevel: Int = 0
        var tag: String? = null
        var log: String? = null
        var throwable: Throwable? = null
    }

    /**
     * Custom implementation of logger
     */
    interface CustomLogger {
        /**
         * Both overloads default to no-op. The throwable overload is called only when the message
         * carries a throwable.
         */
        fun log(@LogLevel logLevel: Int, msg: String?) {}

        fun log(@LogLevel logLevel: Int, msg: String?, throwable: Throwable?) {}
    }

    /**
     * The class is designed to print all logs.
     */
    class Printer(vararg tags: String) {

        /**
         * Prefix for the tag. For example, tags ("net", "auth") give " [net > auth]"; it stays
         * empty when there are no tags.
         */
        private var keys = ""

        private val frameIndex: Int

        /**
         * With no tags the caller frame is read at DEFAULT_INDEX; with tags it is read one frame
         * shallower. Each Printer keeps its own frame index.
         */
        init {
            if (tags.isEmpty()) {
                frameIndex = DEFAULT_INDEX
            } else {
                keys = formatKeys(tags)
                frameIndex = DEFAULT_INDEX - 1
            }
        }

        /**
         * A debug log output. Debug logs should be used for outputting
         * dynamic information.
         *
         * @param msg    of message.
         * @param params which applies to msg parameter.
         * @return number of bytes written.
         */
        fun d(msg: String?, vararg params: Any): Int {
            // Passes a null throwable, so no stack trace is appended and custom loggers get the
            // two-argument call.
            return printD(msg, null, params)
        }

        /**
         * An error log output. Error logs should be used for outputting exceptions or null objects.
         *
         * @param msg    of message.
         * @param params which applies to msg parameter.
         * @return number of bytes written.
         */
        fun e(msg: String?, vararg params: Any): Int {
            return printE(msg, null, params)
        }

        /**
         * An info log output. Info logs should be used for outputting
         * static information.
         *
         * @param msg    of message.
         * @param params which applies to msg parameter.
         * @return number of bytes written.
         */
        fun i(msg: String?, vararg params: Any): Int {
            return printI(msg, null, params)
        }

        /**
         * A verbose log output. Verbose logs output methods and loops.
         *
         * @param msg    of message.
         * @param params which applies to msg parameter.
         * @return number of bytes written.
         */
        fun v(msg: String?, vararg params: Any): Int {
            return printV(msg, null, params)
        }

        /**
         * A warning log output. Warning logs are used for showing warning messages.
         *
         * @param msg    of message.
         * @param params which applies to msg parameter.
         * @return number of bytes written.
         */
        fun w(msg: String?, vararg params: Any): Int {
            return printW(msg, null, params)
        }

        /**
         * A debug log output. Debug logs should be used for outputting
         * dynamic information.
         *
         * @param msg       of message.
         * @param throwable null if no exception.
         * @param params    which applies to msg parameter.
         * @return number of bytes written.
         */
        fun d(msg: String?, throwable: Throwable?, vararg params: Any): Int {
            return printD(msg, throwable, params)
        }

        /**
         * Both public overloads call this directly, so the caller's frame lies at the same depth
         * for each.
         */
        private fun printD(msg: String?, throwable: Throwable?, params: Array<out Any>): Int {
            // The level is checked before any formatting or stack capture, so a filtered call
            // costs only this comparison.
            if (minimumLogLevel <= LogLevel.DEBUG) {
                val message = log(LogLevel.DEBUG, msg, throwable, params)
                // message.log is never null here, because buildMessage passes it through "%s",
                // which turns a null message into the text "null".
                return Log.d(message.tag, message.log!!)
            } else {
                return 0
            }
        }

        /**
         * An error log output. Error logs should be used for outputting exceptions.
         *
         * @param msg       of message.
         * @param throwable null if no exception.
         * @param params    which applies to msg parameter.
         * @return number of bytes written.
         */
        fun e(msg: String?, throwable: Throwable?, vararg params: Any): Int {
            return printE(msg, throwable, params)
        }

        private fun printE(msg: String?, throwable: Throwable?, params: Array<out Any>): Int {
            if (minimumLogLevel <= LogLevel.ERROR) {
                val message = log(LogLevel.ERROR, msg, throwable, params)
                return Log.e(message.tag, message.log!!)
            } else {
                return 0
            }
        }

        /**
         * An info log output. Info logs should be used for outputting
         * static information.
         *
         * @param msg       of message.
         * @param throwable null if no exception.
         * @param params    which applies to msg parameter.
         * @return number of bytes written.
         */
        fun i(msg: String?, throwable: Throwable?, vararg params: Any): Int {
            return printI(msg, throwable, params)
        }

        private fun printI(msg: String?, throwable: Throwable?, params: Array<out Any>): Int {
            if (minimumLogLevel <= LogLevel.INFO) {
                val message = log(LogLevel.INFO, msg, throwable, params)
                return Log.i(message.tag, message.log!!)
            } else {
                return 0
            }
        }

        /**
         * A verbose log output. Verbose logs output methods and loops.
         *
         * @param msg       of message.
         * @param throwable null if no exception.
         * @param params    which applies to msg parameter.
         * @return number of bytes written.
         */
        fun v(msg: String?, throwable: Throwable?, vararg params: Any): Int {
            return printV(msg, throwable, params)
        }

        private fun printV(msg: String?, throwable: Throwable?, params: Array<out Any>): Int {
            if (minimumLogLevel <= LogLevel.VERBOSE) {
                val message = log(LogLevel.VERBOSE, msg, throwable, params)
                return Log.v(message.tag, message.log!!)
            } else {
                return 0
            }
        }

        /**
         * A warning log output. Warning logs are used for showing warning messages.
         *
         * @param msg       of message.
         * @param throwable null if no exception.
         * @param params    which applies to msg parameter.
         * @return number of bytes written.
         */
        fun w(msg: String?, throwable: Throwable?, vararg params: Any): Int {
            return printW(msg, throwable, params)
        }

        private fun printW(msg: String?, throwable: Throwable?, params: Array<out Any>): Int {
            if (minimumLogLevel <= LogLevel.WARNING) {
                val message = log(LogLevel.WARNING, msg, throwable, params)
                return Log.w(message.tag, message.log!!)
            } else {
                return 0
            }
        }

        private fun formatKeys(keys: Array<out String>): String {
            return when {
                keys.isEmpty() -> ""
                else -> String.format(Locale.getDefault(), " [%s]", keys.joinToString(" > "))
            }
        }

        /**
         * A null msg with a throwable yields "null" followed by the trace. Android's
         * getStackTraceString returns an empty string when an UnknownHostException is anywhere in
         * the cause chain.
         */
        private fun addStackTraceToMsg(msg: String?, throwable: Throwable?): String? {
            return if (throwable != null) {
                msg + "\n" + Log.getStackTraceString(throwable)
            } else {
                msg
            }
        }

        /**
         * The trace is appended before formatting, so params are applied to the message with the
         * trace text already attached. Custom loggers are notified before the platform Log call,
         * and only for messages that passed the level check.
         */
        private fun log(logLevel: Int, msg: String?, throwable: Throwable?, params: Array<out Any>): Message {
            val formattedMsg = addStackTraceToMsg(msg, throwable)
            val message = buildMessage(keys, frameIndex, formattedMsg, params, throwable)
            message.logLevel = logLevel
            logCustomLoggers(message)
            return message
        }

        /**
         * Each registered logger gets the level, the final text with any trace included and, when
         * present, the throwable itself.
         */
        private fun logCustomLoggers(message: Message) {
            for (customLogger in synchronized(CUSTOM_LOGGERS) { CUSTOM_LOGGERS.toList() }) {
                val throwable = message.throwable
                if (throwable != null) {
                    customLogger.log(message.logLevel, message.log, throwable)
                } else {
                    customLogger.log(message.logLevel, message.log)
                }
            }
        }

        companion object {

            /**
             * Frame index, within Thread.currentThread().stackTrace, of the code that called the
             * logger.
             */
            const val DEFAULT_INDEX = 8

            /**
             * Build and return object message.
             */
            private fun buildMessage(keys: String, traceIndex: Int, msg: String?, params: Array<out Any>, throwable: Throwable?): Message {
                // The stack is captured here, so the number of frames between the user's call and
                // this line must stay fixed. Adding or removing a wrapper method moves traceIndex
                // onto the wrong frame.
                val stackTraceElements = Thread.currentThread().stackTrace
                val message = Message()
                // Example tag: "(MainActivity.java:42).onCreate() ". It is prefixed by keys when
                // tags were given.
                val tag = String.format(Locale.getDefault(), "(%s:%d).%s() ",
                        getClassName(stackTraceElements, traceIndex, true),
                        getLineNumber(stackTraceElements, traceIndex),
                        getMethodName(stackTraceElements, traceIndex))
                message.tag = keys + tag
                message.log = String.format(Locale.getDefault(), "%s", getFormattedLogMsg(msg, params))
                message.throwable = throwable
                return message
            }

            /**
             * Determine the caller class name.
             *
             * @return class name.
             */
            private fun getClassName(@Size(min = 1) stackTrace: Array<StackTraceElement>, traceIndex: Int, fullClassName: Boolean): String {
                // Throws ArrayIndexOutOfBoundsException if the stack holds fewer frames than
                // traceIndex + 1.
                val name = stackTrace[traceIndex].className
                return getSimpleClassName(name, fullClassName)
            }

            private fun getFormattedLogMsg(msg: String?, params: Array<out Any>): String? {
                var formattedMsg = msg
                try {
                    // Formatting runs only with params and a non-empty msg, so a lone "%" in an
                    // unparameterised message is printed as is.
                    if (params.isNotEmpty() && !TextUtils.isEmpty(msg)) {
                        // A format error, such as %d given a String or a missing argument, falls
                        // back to the raw msg.
                        formattedMsg = String.format(Locale.getDefault(), msg!!, *params)
                    }
                } catch (e: IllegalFormatException) {
                    // NO-OP Do nothing - params do not match the format
                }

                return formattedMsg
            }

            /**
             * Determine the caller line number.
             *
             * @return line number.
             */
            @IntRange(from = 0)
            private fun getLineNumber(@Size(min = 1) stackTrace: Array<StackTraceElement>, traceIndex: Int): Int {
                return stackTrace[traceIndex].lineNumber
            }

            /**
             * Determine the caller method name.
             *
             * @return method name.
             */
            private fun getMethodName(@Size(min = 1) stackTrace: Array<StackTraceElement>, traceIndex: Int): String {
                val name = stackTrace[traceIndex].methodName
                return getSimpleMethodName(name)
            }

            private fun getSimpleClassName(fullClassName: String, appendJavaSuffix: Boolean): String {
                // With no dot, lastIndexOf gives -1, so the whole name is kept. "a.b.Foo" becomes
                // "Foo.java" and "a.b.Foo$Bar" becomes "Foo$Bar.java"; getClassName always asks
                // for the suffix.
                val splitIndex = fullClassName.lastIndexOf('.') + 1
                return fullClassName.substring(splitIndex) + if (appendJavaSuffix) ".java" else ""
            }

            private fun getSimpleMethodName(methodName: String): String {
                // Each '$' becomes "->", so "onCreate$lambda$0" gives "onCreate->lambda->0". The
                // text is cut at the first underscore unless it is the first character, so
                // "run_aroundBody0" gives "run".
                val simpleName = methodName.replace("\\$".toRegex(), "->")
                val underscoreIndex = simpleName.indexOf('_')
                return if (underscoreIndex > 0) simpleName.substring(0, underscoreIndex) else simpleName
            }
        }
    }

    /**
     * Add and remove are synchronized. Equal loggers, by equals/hashCode, are held once, so
     * registering one again returns false.
     */
    private val CUSTOM_LOGGERS = Collections.synchronizedSet(HashSet<CustomLogger>())

    /**
     * A debug log output. Debug logs should be used for outputting
     * dynamic information.
     *
     * @param msg    of message.
     * @param params which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun d(msg: String?, vararg params: Any): Int {
        // Each call builds a fresh untagged Printer, which reads the caller frame at
        // DEFAULT_INDEX.
        return flow().d(msg, *params)
    }

    /**
     * An error log output. Error logs should be used for outputting exceptions.
     *
     * @param msg    of message.
     * @param params which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun e(msg: String?, vararg params: Any): Int {
        return flow().e(msg, *params)
    }

    /**
     * An info log output. Info logs should be used for outputting
     * static information.
     *
     * @param msg    of message.
     * @param params which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun i(msg: String?, vararg params: Any): Int {
        return flow().i(msg, *params)
    }

    /**
     * A verbose log output. Verbose logs output methods and loops.
     *
     * @param msg    of message.
     * @param params which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun v(msg: String?, vararg params: Any): Int {
        return flow().v(msg, *params)
    }

    /**
     * A warning log output. Warning logs are used for showing warning messages.
     *
     * @param msg    of message.
     * @param params which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun w(msg: String?, vararg params: Any): Int {
        return flow().w(msg, *params)
    }

    /**
     * A debug log output. Debug logs should be used for outputting
     * dynamic information.
     *
     * @param msg       of message.
     * @param throwable null if no exception.
     * @param params    which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun d(msg: String?, throwable: Throwable?, vararg params: Any): Int {
        return flow().d(msg, throwable, *params)
    }

    /**
     * An error log output. Error logs should be used for outputting exceptions.
     *
     * @param msg       of message.
     * @param throwable null if no exception.
     * @param params    which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun e(msg: String?, throwable: Throwable?, vararg params: Any): Int {
        return flow().e(msg, throwable, *params)
    }

    /**
     * An info log output. Info logs should be used for outputting
     * static information.
     *
     * @param msg       of message.
     * @param throwable null if no exception.
     * @param params    which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun i(msg: String?, throwable: Throwable?, vararg params: Any): Int {
        return flow().i(msg, throwable, *params)
    }

    /**
     * A verbose log output. Verbose logs output methods and loops.
     *
     * @param msg       of message.
     * @param throwable null if no exception.
     * @param params    which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun v(msg: String?, throwable: Throwable?, vararg params: Any): Int {
        return flow().v(msg, throwable, *params)
    }

    /**
     * A warning log output. Warning logs are used for showing warning messages.
     *
     * @param msg       of message.
     * @param throwable null if no exception.
     * @param params    which applies to msg parameter.
     * @return number of bytes written.
     */
    @JvmStatic fun w(msg: String?, throwable: Throwable?, vararg params: Any): Int {
        return flow().w(msg, throwable, *params)
    }

    /**
     * A method which provides Printer for a specific message flow.
     * Output can be filtered with String tags which are separated by > character.
     * Use this method with combination of single action.
     *
     * @param flowsKey - keys of log. No keys means no tag specified for displaying log in flow.
     * @return Printer Object.
     */
    @JvmStatic
    fun flow(vararg flowsKey: String): Printer {
        // Tags become the " [a > b]" prefix of the log tag. A tagged Printer reads the caller
        // frame one level shallower than an untagged one.
        return Printer(*flowsKey)
    }

    /**
     * Register a custom logger.
     *
     * @param customLogger interface imp. Must be non-null instance of CustomLogger.
     * @return true or false depending if the logger was registered.
     */
    @JvmStatic
    fun registerLogger(customLogger: CustomLogger): Boolean {
        // Returns false when an equal logger is already registered.
        return CUSTOM_LOGGERS.add(customLogger)
    }

    /**
     * Unregister the custom logger.
     *
     * @param customLogger interface imp. Must be non-null instance of CustomLogger.
     * @return true or false depending if the logger was unregistered.
     */
    @JvmStatic
    fun unregisterLogger(customLogger: CustomLogger): Boolean {
        // Returns false when no equal logger was registered.
        return CUSTOM_LOGGERS.remove(customLogger)
    }
}
