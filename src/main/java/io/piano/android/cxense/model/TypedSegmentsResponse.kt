/*
 * Holds the list of Segment entries mapped from the JSON name "segments", and the list is empty
 * when that name is absent.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TypedSegmentsResponse(
    @Json(name = "segments")
    val segments: List<Segment> = emptyList()
)
