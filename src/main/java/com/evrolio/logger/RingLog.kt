/*
 * Builds one log record for a logger call and formats it as a single bracketed line. The caller's
 * location comes from an explicit RingLogParams when one is given, and otherwise from the current
 * thread's stack trace. create is the entry point, and the private helpers pick the caller frame
 * and decide whether its file name and line number are usable.
 */
package com.evrolio.logger

data class RingLog(
    val level: RingLogLevel,
    val moduleName: String,
    val category: String,
    val fileName: String?,
    val lineNumber: Int?,
    val methodName: String?,
    val message: String
) {
    /**
     * Only the level's first letter is printed, so DEBUG becomes "D".
     */
    override fun toString(): String {
        val parts = mutableListOf(
            "[${level.name.first()}]",
            "[$moduleName]",
            "[$category]"
        )
        // With a line number the output reads like "[Foo.kt:42] [bar]"; without one, file and
        // method are joined, as in "[Foo.bind]".
        if (lineNumber != null) {
            parts.add("[$fileName:$lineNumber]")
            parts.add("[$methodName]")
        } else {
            parts.add("[$fileName.$methodName]")
        }
        return parts.joinToString(separator = " ").plus(" - ").plus(message)
    }

    companion object {
        /**
         * A null name, or one containing "SourceFile", is treated as having no real file name.
         */
        private fun isCorrectFilename(name: String?) = name != null && !name.contains("SourceFile")
        /**
         * When the file name is rejected, the line number is dropped too, which selects the dotted
         * format in toString.
         */
        private fun getLineNumber(element: StackTraceElement) =
            element.lineNumber.takeIf { isCorrectFilename(element.fileName) }

        /**
         * Takes the first dot-separated segment starting with an uppercase letter, so
         * "com.app.MainActivity$1" gives "MainActivity$1"; returns null if no segment does.
         */
        private fun getToFileName(toFileName: String) =
            toFileName.split(".").find { it.isNotEmpty() && it[0].isUpperCase() }

        // The element right after the last logger frame is the caller.
        private fun getCallingElement(stackTrace: Array<StackTraceElement>): StackTraceElement? {
            // The first three frames are skipped. If no frame matches the logger class name, the
            // result is null.
            return stackTrace.slice(3 until stackTrace.size).findLast { it.className.contains("com.evrolio.logger.RingLogger") }
                ?.let {
                    // getOrNull yields null when the matching frame is the last one.
                    stackTrace.getOrNull(stackTrace.indexOf(it) + 1)
                }
        }

        fun create(
            message: String,
            category: String,
            level: RingLogLevel,
            stackTrace: Array<StackTraceElement>,
            logParams: RingLogParams? = null
        ): RingLog? {
            // Explicit params bypass stack inspection, but the module name is still mapped from
            // their className.
            return if (logParams != null) {
                RingLog(
                    level,
                    RingLogger.configuration.ringModuleNameMapper.map(logParams.className),
                    category,
                    logParams.fileName,
                    logParams.lineNumber,
                    logParams.methodName,
                    message
                )
            } else {
                // A null frame makes create return null, and RingLogger then drops the log.
                getCallingElement(stackTrace)?.let { element ->
                    val fileName = if (isCorrectFilename(element.fileName)) element.fileName else getToFileName(element.className)
                    val lineNumber = getLineNumber(element)
                    val moduleName = RingLogger.configuration.ringModuleNameMapper.map(element.className)
                    val methodName = element.methodName
                    RingLog(level, moduleName, category, fileName, lineNumber, methodName, message)
                }
            }
        }
    }
}
