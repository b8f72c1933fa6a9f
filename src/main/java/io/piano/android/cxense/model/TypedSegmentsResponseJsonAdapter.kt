/*
 * Reads and writes TypedSegmentsResponse as a JSON object holding one "segments" array. Each
 * element of that array is handled by the adapter Moshi resolves for Segment. fromJson skips
 * unknown names and collects problems in a set, then throws them together after endObject. If
 * "segments" never appears, it falls back to the class's default empty list. toJson always writes
 * the "segments" name with the instance's list.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.kotlin.internal.q1_2

internal class TypedSegmentsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypedSegmentsResponse>() {
  /**
   * selectName gives 0 for "segments" and -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segments")

  /**
   * Types.newParameterizedType makes Moshi see List<Segment> with its element type rather than a
   * raw List, so each element goes through Segment's adapter.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Segment>> =
      moshi.adapter<List<Segment>>(Types.newParameterizedType(List::class.java, Segment::class.java),
      emptySet(), "segments")

  override fun toString(): String =
      buildString("GeneratedJsonAdapter(".length + "TypedSegmentsResponse".length + ")") {
        append("GeneratedJsonAdapter(").append("TypedSegmentsResponse").append(')') }

  override fun fromJson(reader: JsonReader): TypedSegmentsResponse {
    // Opens the object and starts an empty set of collected errors
    var errors: Set<*> = q1_2.f(reader, "reader")
    var segments: List<Segment>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = listOfNullableEAdapter.fromJson(reader)
          if (parsed == null) {
            errors = q1_2.q("segments", "segments", reader, errors)
          } else {
            // If "segments" appears twice, the later non-null list replaces the earlier one.
            segments = parsed
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are dropped together with their whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Checked only after endObject, so all problems are reported together in one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    val result: TypedSegmentsResponse = segments?.let {
      TypedSegmentsResponse(
        segments = it,
      )
    } ?: TypedSegmentsResponse()
    return result
  }

  override fun toJson(writer: JsonWriter, value: TypedSegmentsResponse?) {
    if (value == null) {
      // Null instances are refused; nullSafe() is needed to write JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segments")
    listOfNullableEAdapter.toJson(writer, value.segments)
    writer.endObject()
  }

}
