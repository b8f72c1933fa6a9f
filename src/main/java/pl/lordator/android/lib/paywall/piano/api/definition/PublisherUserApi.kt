package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.AccessCheckResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A Publisher User REST API.
 */
interface PublisherUserApi {

    /**
     * List the user's accesses; with crossApp also those bought in related applications.
     */
    @GET("/api/v3/publisher/user/access/list")
    fun accessCheck(
        @Query("uid") userId: String,
        @Query("cross_app") crossApp: Boolean
    ): Call<AccessCheckResponse>
}
