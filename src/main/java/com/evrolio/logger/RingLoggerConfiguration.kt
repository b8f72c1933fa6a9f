/*
 * Collects logger settings through a chainable builder: each setter assigns a field and returns
 * the same builder via apply, and build() passes the name, level, mapper and listeners so far to
 * the private constructor. Defaults are "RingLogger" and DEBUG.
 */
package com.evrolio.logger

class RingLoggerConfiguration private constructor(
    val applicationName: String,
    val minLogLevel: RingLogLevel,
    val ringModuleNameMapper: RingModuleNameMapper,
    val customLoggers: List<RingLogListener>
) {

    class Builder {
        private val customLoggers = mutableListOf<RingLogListener>()

        private var ringModuleNameMapper = RingModuleNameMapper()

        private var applicationName: String = "RingLogger"

        private var minLogLevel: RingLogLevel = RingLogLevel.DEBUG

        fun applicationName(appName: String) = apply {
            applicationName = appName
        }

        fun build() = RingLoggerConfiguration(
            applicationName, minLogLevel, ringModuleNameMapper, customLoggers
        )

        /**
         * Appends listeners in call order and keeps duplicates, so calling this twice, or through
         * an extension helper, adds listeners rather than replacing them.
         */
        fun customLogListeners(vararg logger: RingLogListener) = apply {
            logger.forEach { customLoggers.add(it) }
        }

        fun minLogLevel(level: RingLogLevel) = apply {
            minLogLevel = level
        }

        fun moduleMapper(mapper: RingModuleNameMapper) = apply {
            ringModuleNameMapper = mapper
        }
    }
}
