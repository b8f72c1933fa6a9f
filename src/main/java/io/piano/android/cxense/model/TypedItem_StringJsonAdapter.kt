/*
 * Converts TypedItem.String to and from a JSON object whose only name is "value", using Moshi's
 * unqualified String adapter. fromJson reads names in a loop, keeps the last non-null string and
 * skips unknown names with their values. It raises every recorded problem at once after the object
 * is closed. toJson is its mirror and always emits exactly one name.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.realm.kotlin.internal.q1_2

public class TypedItem_StringJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypedItem.`String`>() {
  /**
   * Index 0 is "value"; any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The empty annotation set asks Moshi for its plain String adapter, with no qualifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): TypedItem.`String` {
    // Opens the object and starts an empty set of collected errors
    var errors: Set<*> = q1_2.f(reader, "reader")
    var value_: String? = null
    // Stays true until a null for "value" has been reported
    var missing_value: Boolean = true
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = q1_2.q("value_", "value", reader, errors)
            missing_value = false
          } else {
            // A repeated "value" name overwrites the earlier string, so {"value":"a","value":"b"}
            // ends with "b".
            value_ = parsed
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (value_ == null && missing_value) {
      errors = q1_2.g("value_", "value", reader, errors)
    }
    if (errors.isNotEmpty()) {
      // The set is joined with newlines, so each recorded problem takes its own line in the
      // message.
      throw JsonDataException(errors.joinToString("\n"))
    }

    return TypedItem.`String`(value_!!)
  }

  public override fun toJson(writer: JsonWriter, value: TypedItem.`String`?) {
    if (value == null) {
      // Writing requires a non-null instance; nullSafe() is the wrapper for nullable output.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 40 fits the 38 characters: 21 for the prefix, 16 for "TypedItem.String" and 1 for
   * ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TypedItem.String").append(')')
  }
}
