/*
 * Moshi model of a subscription term; the snake_case JSON keys map to termId and productId, and
 * productId may be null.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Term(
    val name: String,
    @Json(name = "term_id")
    val termId: String,
    @Json(name = "evt_google_play_product_id")
    val productId: String?,
    val resource: Resource?,
)
