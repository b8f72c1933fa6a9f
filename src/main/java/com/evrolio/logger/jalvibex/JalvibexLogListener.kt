/*
 * Sends every received log to Jalvibex as its toString() text, with the log's level converted to
 * the matching Jalvibex level.
 */
package com.evrolio.logger.jalvibex

import com.jalvibex.library.Jalvibex
import com.jalvibex.library.events.JalvibexLogLevel
import com.evrolio.logger.RingLog
import com.evrolio.logger.RingLogLevel
import com.evrolio.logger.RingLogListener

object JalvibexLogListener : RingLogListener {

    /**
     * The when has no else branch, so adding a RingLogLevel value breaks compilation here until it
     * is mapped.
     */
    private fun getToJalvibexLogLevel(level: RingLogLevel) = when (level) {
        RingLogLevel.DEBUG -> JalvibexLogLevel.Debug
        RingLogLevel.ERROR -> JalvibexLogLevel.Error
        RingLogLevel.WARN -> JalvibexLogLevel.Warning
        RingLogLevel.INFO -> JalvibexLogLevel.Info
    }

    override fun onNewLogReceived(log: RingLog) {
        Jalvibex.log(log.toString(), getToJalvibexLogLevel(log.level))
    }

}
