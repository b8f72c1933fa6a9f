/*
 * Exceptions for failed token refresh, profile refresh or logout. Each passes the URL to Exception
 * as its message and the underlying exception as its cause.
 */
package pl.lordator.android.appcoral.account

sealed class AuthorizationError(url: String?, exception: Exception? = null) : Exception(url, exception) {

    data class RefreshTokenWithError(val url: String?, val error: Exception?) : AuthorizationError(url, error)
    data class RefreshProfileWithError(val url: String?, val error: Exception?) : AuthorizationError(url, error)
    data class LogoutWithError(val url: String?, val error: Exception?) : AuthorizationError(url, error)
}
