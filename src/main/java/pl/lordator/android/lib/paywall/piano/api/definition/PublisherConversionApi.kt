package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.LogResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A Publisher Conversion REST API.
 */
interface PublisherConversionApi {

    /**
     * Log a purchase of the term.
     */
    @FormUrlEncoded
    @POST("/api/v3/publisher/conversion/log")
    fun log(
        @Field("tracking_id") trackingId: String,
        @Field("term_id") termId: String,
        @Field("term_name") termName: String,
        @Field("amount") amount: String,
        @Field("currency") currency: String
    ): Call<LogResponse>
}
