/*
 * Carries client credentials and a refresh token for a temporary-code request, with the
 * new-session client id falling back to a companion constant.
 */
package pl.lordator.android.lib.onetkonto.network.request

import java.util.Date

/**
 * The id defaults to the creation time in epoch milliseconds.
 */
data class TemporaryCodeRequest(
  val clientId: String,
  val clientSecret: String,
  val refreshToken: String,
  val refreshTokenClientId: String,
  val newSessionClientId: String = DEFAULT_NEW_SESSION_CLIENT_ID,
  var id: Long = Date().time
) {

  companion object {
    private const val DEFAULT_NEW_SESSION_CLIENT_ID =
      "YOUR_NEW_SESSION_CLIENT_ID"
  }
}
