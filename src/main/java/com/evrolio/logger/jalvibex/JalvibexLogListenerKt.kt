/*
 * Registers the Jalvibex listener on a configuration builder, under a fixed JVM class name.
 */
@file:JvmName("JalvibexLogListenerKt")

package com.evrolio.logger.jalvibex

import com.evrolio.logger.RingLoggerConfiguration

fun RingLoggerConfiguration.Builder.addJalvibex(): RingLoggerConfiguration.Builder {
    return customLogListeners(JalvibexLogListener)
}
