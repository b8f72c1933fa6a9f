/*
 * Result of an account operation: two outcomes with no data, or a server error code or success
 * payload, each tagged with its source.
 */
package pl.lordator.android.appcoral.account

sealed class AccountResponseStatus {
    object InternalError : AccountResponseStatus()
    object Logout : AccountResponseStatus()

    data class ServerError(
        val code: Int,
        val source: AccountResponseSource,
        val extraData: Map<String, Any> = emptyMap()
    ) : AccountResponseStatus()

    /**
     * T is erased at runtime, so a check against Success cannot verify the payload type.
     */
    data class Success<T>(
        val data: T,
        val source: AccountResponseSource
    ) : AccountResponseStatus()
}
