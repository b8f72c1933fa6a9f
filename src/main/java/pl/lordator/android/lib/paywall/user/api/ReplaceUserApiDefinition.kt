package pl.lordator.android.lib.paywall.user.api

import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Fake user migration REST API: moves the subscription of a generated user to a real account.
 */
interface ReplaceUserApiDefinition {

    @FormUrlEncoded
    @POST(".")
    fun create(
        @Header("x-account-sid") accessToken: String,
        @Field("fake_user_id") fakeUserId: String,
        @Field("aid") aid: String,
        @Field("new_user_id") newUserId: String
    ): Call<ReplaceUserResponseBody>
}
