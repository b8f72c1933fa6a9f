package com.evrolio.logger

/**
 * Receives every log that passes the configured minimum level, DEBUG included.
 */
interface RingLogListener {
    fun onNewLogReceived(log: RingLog)
}
