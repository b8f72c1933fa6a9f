/*
 * Wraps InternalTemporaryCodeApi so callers pass one TemporaryCodeRequest and a session header,
 * while the stored endpoint URL is supplied as the path on each call.
 */
package pl.lordator.android.lib.onetkonto.network.api

import pl.lordator.android.lib.onetkonto.TemporaryCode
import pl.lordator.android.lib.onetkonto.network.request.TemporaryCodeRequest
import retrofit2.Response

class TemporaryCodeApi(
  private val fullEndpointUrl: String,
  private val api: InternalTemporaryCodeApi
) {

  suspend fun temporaryCode(
    sessionTokenHeader: String,
    request: TemporaryCodeRequest
  ): Response<TemporaryCode> =
    api.temporaryCode(
      fullEndpointUrl,
      sessionTokenHeader,
      request.clientId,
      request.clientSecret,
      request.refreshToken,
      request.refreshTokenClientId,
      request.newSessionClientId
    )
}
