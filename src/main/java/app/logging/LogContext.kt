package app.logging

/**
 * Where a log was written; the line is left out when unknown.
 */
data class LogContext(
    val fileName: String,
    val function: String,
    val line: Int? = null
) {
    override fun toString(): String =
        if (line != null) "[$fileName:$line] [$function]" else "[$fileName.$function]"
}
