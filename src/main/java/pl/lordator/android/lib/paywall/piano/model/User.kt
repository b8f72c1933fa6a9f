package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User details attached to an access.
 */
@JsonClass(generateAdapter = true)
data class User(
    val uid: String? = null,
    val email: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
)
