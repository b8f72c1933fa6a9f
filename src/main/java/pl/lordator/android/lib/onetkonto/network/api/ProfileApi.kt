/*
 * Profile lookup: a POST with a JSON body and the session token as Authorization header, decoded
 * into UserProfile.
 */
package pl.lordator.android.lib.onetkonto.network.api

import pl.lordator.android.lib.onetkonto.UserProfile
import pl.lordator.android.lib.onetkonto.network.request.ProfileRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ProfileApi {

  /**
   * The leading slash resolves to the root of the base URL's host.
   */
  @POST("/")
  suspend fun profile(@Header("Authorization") sessionTokenHeader: String,
                  @Body request: ProfileRequest): Response<UserProfile>
}
