/*
 * Passes each LogPrinter call straight to the matching android.util.Log method, with no filtering
 * of its own. The shared instance field is the only way to get one, because the constructor is
 * private.
 */
package logging;

import android.util.Log;

/**
 * Uses android.util.Log methods as backend for appending log entries.
 */
public final class AndroidLogPrinter implements LogPrinter {

    public final static AndroidLogPrinter instance = new AndroidLogPrinter();

    private AndroidLogPrinter() {}

    @Override
    public String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    @Override
    public void println(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
