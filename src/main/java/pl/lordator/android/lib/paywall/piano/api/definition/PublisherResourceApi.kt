package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.BundleMembers
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A Publisher Resource REST API.
 */
interface PublisherResourceApi {

    /**
     * Get the resources that make up a bundle resource.
     */
    @GET("/api/v3/publisher/resource/bundle/members")
    fun bundleMembers(
        @Query("rid") bundleResourceId: String
    ): Call<BundleMembers>
}
