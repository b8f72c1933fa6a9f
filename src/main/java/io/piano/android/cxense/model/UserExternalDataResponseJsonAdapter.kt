/*
 * Reads and writes UserExternalDataResponse as an object whose "data" array holds UserExternalData
 * entries, each handled by the adapter Moshi resolves for that type. fromJson skips any other name
 * and gathers problems until endObject, then throws them together. If "data" never appears, it
 * returns the class's default empty list. toJson always emits "data" with the instance's items.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.kotlin.internal.q1_2

internal class UserExternalDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserExternalDataResponse>() {
  /**
   * selectName returns 0 for "data" and -1 for everything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The list adapter delegates each element to UserExternalData's adapter, so a bad entry in the
   * array is handled by that adapter.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<UserExternalData>> =
      moshi.adapter<List<UserExternalData>>(Types.newParameterizedType(List::class.java,
      UserExternalData::class.java), emptySet(), "items")

  override fun toString(): String =
      buildString("GeneratedJsonAdapter(".length + "UserExternalDataResponse".length + ")") {
        append("GeneratedJsonAdapter(").append("UserExternalDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserExternalDataResponse {
    // Opens the object and starts an empty set of collected errors
    var errors: Set<*> = q1_2.f(reader, "reader")
    var items: List<UserExternalData>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = listOfNullableEAdapter.fromJson(reader)
          if (parsed == null) {
            // The error is recorded under both the Kotlin name items and the JSON name "data".
            errors = q1_2.q("items", "data", reader, errors)
          } else {
            // A second "data" name replaces the earlier non-null list.
            items = parsed
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Runs after endObject, so the reader has consumed the whole object before any rejection.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    val result: UserExternalDataResponse = items?.let {
      UserExternalDataResponse(
        items = it,
      )
    } ?: UserExternalDataResponse()
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserExternalDataResponse?) {
    if (value == null) {
      // A null instance is refused instead of being written; nullSafe() covers that case.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The list is written under "data", the same name that fromJson selects.
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.endObject()
  }

}
