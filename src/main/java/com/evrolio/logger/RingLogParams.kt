/*
 * Caller location supplied explicitly, used instead of the stack trace.
 */
package com.evrolio.logger

data class RingLogParams(
    val className: String,
    val fileName: String,
    val methodName: String,
    val lineNumber: Int
)
