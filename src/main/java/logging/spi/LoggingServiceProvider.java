package logging.spi;

import logapi.LoggerFactory;

/**
 * The service provider interface of the logging backend
 */
public interface LoggingServiceProvider {

    /**
     * Provides the associated LoggerFactory to support the logger creation
     *
     * @return  the associated LoggerFactory to support the logger creation
     */
    LoggerFactory getLoggerFactory();

    /**
     * Provides the associated context map adapter
     *
     * @return  the associated context map adapter
     */
    ContextMapAdapter getMDCAdapter();

    /**
     * Returns the expected api version this adapter supports
     *
     * @return the expected api version this adapter supports
     */
    String getRequestedApiVersion();

    /**
     * Initializes the logging backend
     */
    void initialize();
}
