/*
 * Holds either a result value or an error; both default to null.
 */
package app.selritia

internal data class ApiResultWrapper<T>(
    val data: T? = null,
    val error: Throwable? = null
)
