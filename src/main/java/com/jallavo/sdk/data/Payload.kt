/*
 * Serializable value whose omitted timestamp defaults to the construction time in milliseconds;
 * Moshi codegen maps it through PayloadJsonAdapter.
 */
package com.jallavo.sdk.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "button") val button: Int,
    @Json(name = "campaign") val campaign: String,
    @Json(name = "subscriber") val subscriber: String,
    @Json(name = "timestamp") val timestamp: Long = System.currentTimeMillis()
) : Serializable
