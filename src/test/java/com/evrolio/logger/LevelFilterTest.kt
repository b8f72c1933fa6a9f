/*
 * Checks that RingLogger drops logs below the configured minimum level. A kept log, with its
 * category and call site, goes both to custom listeners and to logcat, tagged with the application
 * name.
 */
package com.evrolio.logger

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LevelFilterTest {

    @After
    fun resetConfiguration() = RingLogger.setup(RingLoggerConfiguration.Builder().build())

    @Test
    fun levelsBelowTheMinimumAreDroppedAndTheRestReachListenersAndLogcat() {
        val received = mutableListOf<RingLog>()
        RingLogger.setup(
            RingLoggerConfiguration.Builder()
                .applicationName("AppTest")
                .minLogLevel(RingLogLevel.WARN)
                .customLogListeners(object : RingLogListener {
                    override fun onNewLogReceived(log: RingLog) {
                        received.add(log)
                    }
                })
                .build()
        )

        RingLogger.info("dropped")
        RingLogger.warning("kept", RingLogCategory.NETWORKING)

        val log = received.single()
        assertEquals(RingLogLevel.WARN, log.level)
        assertEquals("Networking", log.category)
        // File and method name are those of the caller of RingLogger, here this test.
        assertEquals("LevelFilterTest.kt", log.fileName)
        assertEquals("levelsBelowTheMinimumAreDroppedAndTheRestReachListenersAndLogcat", log.methodName)
        val logcat = ShadowLog.getLogsForTag("AppTest").single()
        assertEquals(Log.WARN, logcat.type)
        // The logcat line is the log's own toString text.
        assertEquals(log.toString(), logcat.msg)
    }
}
