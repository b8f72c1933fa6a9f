package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.Conversion
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A Conversion External REST API: links a store purchase to a paywall term.
 */
interface ConversionExternalApi {

    /**
     * Create an external conversion of the term for the user given by the user reference.
     */
    @FormUrlEncoded
    @POST("/api/v3/conversion/external/create")
    fun create(
        @Field("term_id") termId: String,
        @Field("fields") inAppData: String,
        @Field("user_ref") userRef: String
    ): Call<Conversion>
}
