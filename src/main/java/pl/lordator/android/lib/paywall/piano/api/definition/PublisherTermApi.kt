package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.TermList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A Publisher Term REST API (Application Programming Interface).
 */
interface PublisherTermApi {

    /**
     * Get a list of Terms.
     */
    @GET("/api/v3/publisher/term/list")
    fun list(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 100,
        @Query("include_type") includeType: List<String> = listOf("external")
    ): Call<TermList>
}
