/*
 * Converts TypedItem.Number to and from a JSON object with the single name "value". The Int is
 * read and written through the adapter Moshi resolves for Int under the IntString qualifier.
 * fromJson walks the object once, keeps the last non-null "value" and skips every other name.
 * Problems are gathered in a set that is checked only after endObject, so they all surface
 * together in one JsonDataException. toJson writes the same shape with the same adapter, so its
 * output can be read back through fromJson.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.piano.android.cxense.IntString
import io.realm.kotlin.internal.q1_2

public class TypedItem_NumberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypedItem.`Number`>() {
  /**
   * selectName returns 0 for "value" and -1 for any other name, and the when below maps these to
   * reading or skipping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Passing the IntString qualifier makes Moshi return the adapter registered for that annotation
   * rather than its plain Int adapter, so the accepted JSON form of the number is set by that
   * adapter.
   */
  private val intAtIntStringAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      setOf(`IntString`()), "value")

  public override fun fromJson(reader: JsonReader): TypedItem.`Number` {
    // Opens the object and starts an empty set of collected errors
    var errors: Set<*> = q1_2.f(reader, "reader")
    var value_: Int? = null
    // Stays true until a null for "value" has been reported
    var missing_value: Boolean = true
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = intAtIntStringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = q1_2.q("value_", "value", reader, errors)
            missing_value = false
          } else {
            value_ = parsed
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested array or object whole, leaving the reader at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (value_ == null && missing_value) {
      errors = q1_2.g("value_", "value", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Reached only with an empty error set; if "value" appears twice, the later non-null number is
    // the one kept.
    return TypedItem.`Number`(value_!!)
  }

  public override fun toJson(writer: JsonWriter, value: TypedItem.`Number`?) {
    if (value == null) {
      // Null is rejected rather than written as JSON null; callers that need null output wrap this
      // adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAtIntStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 40 covers "GeneratedJsonAdapter(" (21 chars), "TypedItem.Number" (16) and ")" (1),
   * which is 38 in all.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TypedItem.Number").append(')')
  }
}
