/*
 * Retrofit endpoints that read and update notification categories. Each suspend call takes the
 * full Authorization header value and returns the raw Response, so callers check the status code
 * and the body themselves.
 */
package pl.lordator.android.appcoral.notification

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface NotificationAPI {
  @GET("api/v1/notifications")
  suspend fun getNotificationsCategory(@Header("Authorization") bearer: String): Response<List<NotificationCategory>>

  @PUT("api/v1/notifications/update")
  suspend fun updateNotificationsCategory(@Header("Authorization") bearer: String, @Body data: NotificationCategory): Response<Unit>
}
