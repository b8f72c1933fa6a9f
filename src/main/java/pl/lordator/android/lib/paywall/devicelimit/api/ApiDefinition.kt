package pl.lordator.android.lib.paywall.devicelimit.api

import pl.lordator.android.lib.paywall.devicelimit.api.data.Body
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Device limit REST API: 204 while the device is within the account's limit, 200 with the
 * management page when it is not.
 */
internal interface ApiDefinition {

    @GET("device/check")
    fun checkDeviceLimit(
        @Query("android_id") androidId: String,
        @Query("client_id") clientId: String,
        @Query("app_id") appId: String
    ): Call<Body>
}
