package pl.lordator.android.lib.paywall.piano.model

import com.squareup.moshi.JsonClass

/**
 * Response object for access check.
 */
@JsonClass(generateAdapter = true)
data class AccessCheckResponse(
    /**
     * response code
     */
    val code: Int,
    /**
     * response message
     */
    val message: String?,
    /**
     * Access object
     */
    val accesses: List<Access>?,
)
