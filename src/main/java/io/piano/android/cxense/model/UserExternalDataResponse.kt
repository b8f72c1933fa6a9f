/*
 * Holds the list of UserExternalData entries read from the JSON name "data", and the list is empty
 * when that name is absent.
 */
package io.piano.android.cxense.model

import annotations.SerializerFor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SerializerFor
internal class UserExternalDataResponse(
    @Json(name = "data")
    val items: List<UserExternalData> = emptyList()
)
