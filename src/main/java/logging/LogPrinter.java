package logging;

/**
 * Abstracts away the Android logging methods used by the AppAuth logger.
 */
public interface LogPrinter {

    String getStackTraceString(Throwable t);
    boolean isLoggable(String tag, int level);
    /**
     * The level uses android.util.Log priorities, from VERBOSE 2 to ASSERT 7.
     */
    void println(int level, String tag, String text);

}
