// Stand-in for the tracking SDK's log listener (com.evrolio.tracking.listener); see
// ../EvroLioTracking.kt.
package com.evrolio.tracking.listener

interface LogListener {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String)
}
