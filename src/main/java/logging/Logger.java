package logging;

import android.util.Log;

import checks.Checks;

/**
 * A log utility class that allows for ignoring messages based on the log
 * level.
 *
 * <p>To enable messages of a given priority or higher, set the system property
 * using adb: `adb shell setprop log.tag.AppAuth LEVEL`, where "LEVEL in
 * [VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS]", SUPPRESS will
 * turn off all AppAuth logging.
 *
 * <p>For context, the logging level values correspond to:
 * <ul>
 *     <li>Verbose: 2</li>
 *     <li>Debug: 3</li>
 *     <li>Info: 4</li>
 *     <li>Warn: 5</li>
 *     <li>Error: 6</li>
 *     <li>Assert: 7</li>
 * </ul>
 */
public final class Logger {

    private static final String TAG = "AppAuth";
    public final LogPrinter printer;
    public final int minPriority;

    public static Logger instance;

    public Logger(AndroidLogPrinter printer) {
        // The threshold is computed once here, so changing the tag property later has no effect on
        // an existing Logger.
        this.printer = Checks.checkNotNull(printer);
        // Walk down from ASSERT while the tag is loggable to find the lowest enabled priority.
        int priority = Log.ASSERT;
        // Example: with the tag set to INFO, priorities 7, 6, 5 and 4 are loggable and 3 is not,
        // so minPriority becomes 4. If even ASSERT is off, it becomes 8 and nothing prints. If all
        // levels are on, it becomes 2.
        while (priority >= Log.VERBOSE && this.printer.isLoggable(TAG, priority)) {
            priority--;
        }
        this.minPriority = priority + 1;
    }

    /**
     * Lazy initializer for singleton Logger instance.
     * Uses an instance of AndroidLogPrinter as a backend for log printing.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger(AndroidLogPrinter.instance);
        }
        return instance;
    }

    public static void debug(String msg, Object... args) {
        getInstance().log(Log.DEBUG, null, msg, args);
    }

    public static void debugWithStack(Throwable t, String msg, Object... args) {
        getInstance().log(Log.DEBUG, t, msg, args);
    }

    public static void info(String msg, Object... args) {
        getInstance().log(Log.INFO, null, msg, args);
    }

    public static void warn(String msg, Object... args) {
        getInstance().log(Log.WARN, null, msg , args);
    }

    public static void error(String msg, Object... args) {
        getInstance().log(Log.ERROR, null, msg, args);
    }

    public void log(int priority,
                               Throwable t,
                               String msg,
                               Object... args) {
        // The check runs before formatting, so suppressed messages cost no String.format call.
        if (minPriority > priority) {
            return;
        }
        // Without args, msg prints as given, so a literal '%' in it is not read as a format
        // specifier.
        if (args != null && args.length >= 1) {
            msg = String.format(msg, args);
        }
        // The stack trace goes on the lines after the message.
        printer.println(priority, TAG, t != null
            ? new StringBuilder().append(msg).append("\n").append(printer.getStackTraceString(t)).toString()
            : msg);
    }
}
