/*
 * Moshi model of a term conversion. Every field defaults to null, so JSON that lacks any of these
 * keys still parses.
 */
package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermConversion(
    @Json(name = "term_conversion_id")
    val termConversionId: String? = null,
    val term: Term? = null,
    val type: String? = null,
    val aid: String? = null,
    @Json(name = "user_access")
    val userAccess: Access? = null
)
