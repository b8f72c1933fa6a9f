package logging.spi;

import java.util.Map;

/**
 * The context map adapter provided by the logging backend
 */
public interface ContextMapAdapter {

    /**
     * Clears the current context map content
     */
    void clear();

    /**
     * Returns a copy of the current context map
     *
     * @return a copy of the current context map
     */
    Map<String, String> getCopyOfContextMap();

    /**
     * Sets the current context map
     *
     * @param contextMap the map of values to be set
     */
    void setContextMap(Map<String, String> contextMap);
}
