/*
 * Raw Retrofit declaration for the temporary-code request: a form-encoded POST with five fields
 * and the session token as Authorization header.
 */
package pl.lordator.android.lib.onetkonto.network.api

import pl.lordator.android.lib.onetkonto.TemporaryCode
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface InternalTemporaryCodeApi {
  @FormUrlEncoded
  @POST("{fullEndpointUrl}")
  suspend fun temporaryCode(
    @Path("fullEndpointUrl", encoded = true) fullUrl: String,
    @Header("Authorization") sessionTokenHeader: String,
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("refresh_token") refreshToken: String,
    @Field("refresh_token_client_id") refreshTokenClientId: String,
    @Field("new_session_client_id") newSessionClientId: String,
  ): Response<TemporaryCode>
}
