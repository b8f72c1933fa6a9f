package pl.lordator.android.lib.apptemplate.internal.analytics

import com.evrolio.logger.RingLogger
import com.evrolio.tracking.listener.LogListener
import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory

/**
 * Log listener for the Ring tracking library that forwards its messages to [RingLogger] under the analytics category.
 */
internal class RingLogListener : LogListener {
    /**
     * Each level forwards one-to-one to RingLogger, always under the analytics category.
     */
    override fun debug(message: String) =
        RingLogger.debug(message, AppTemplateLogCategory.ANALYTICS)

    override fun error(message: String) =
        RingLogger.error(message, AppTemplateLogCategory.ANALYTICS)

    override fun info(message: String) =
        RingLogger.info(message, AppTemplateLogCategory.ANALYTICS)

    /**
     * The tracking library's warn level corresponds to RingLogger.warning.
     */
    override fun warn(message: String) =
        RingLogger.warning(message, AppTemplateLogCategory.ANALYTICS)
}
