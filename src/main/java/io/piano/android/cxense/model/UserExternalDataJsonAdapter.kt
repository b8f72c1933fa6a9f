/*
 * Converts UserExternalData to and from a JSON object with "type", "id" and "profile". The two
 * strings share one String adapter, and the profile array goes through a List<ExternalItem>
 * adapter. fromJson reads the names in any order and tracks a missing flag for each field. Once
 * the object is closed, it checks all three fields before throwing a single JsonDataException, and
 * only then calls the constructor. toJson writes the three names in a fixed order, reading type
 * and id from the UserIdentity side of the value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.kotlin.internal.q1_2

internal class UserExternalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserExternalData>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")

  /**
   * The one String adapter is shared by both the "type" and "id" branches.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The parameterized type keeps ExternalItem as the element type, so each profile entry goes
   * through that type's adapter.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ExternalItem>> =
      moshi.adapter<List<ExternalItem>>(Types.newParameterizedType(List::class.java,
      ExternalItem::class.java), emptySet(), "items")

  override fun toString(): String =
      buildString("GeneratedJsonAdapter(".length + "UserExternalData".length + ")") {
        append("GeneratedJsonAdapter(").append("UserExternalData").append(')') }

  override fun fromJson(reader: JsonReader): UserExternalData {
    // Opens the object and starts an empty set of collected errors
    var errors: Set<*> = q1_2.f(reader, "reader")
    var type: String? = null
    var id: String? = null
    var items: List<ExternalItem>? = null
    // Each stays true until a null for its field has been reported
    var missing_type = true
    var missing_id = true
    var missing_items = true
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = q1_2.q("type", "type", reader, errors)
            missing_type = false
          } else {
            type = parsed
          }
        }
        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = q1_2.q("id", "id", reader, errors)
            missing_id = false
          } else {
            id = parsed
          }
        }
        2 -> {
          val parsed = listOfNullableEAdapter.fromJson(reader)
          if (parsed == null) {
            // The JSON name "profile" differs from the Kotlin name items, and both names are
            // passed here.
            errors = q1_2.q("items", "profile", reader, errors)
            missing_items = false
          } else {
            items = parsed
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped with their values, so extra fields in the body do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All three checks run before the single throw below, so whatever they add to the set is
    // reported in one exception, one entry per line.
    if (missing_type && type == null) {
      errors = q1_2.g("type", "type", reader, errors)
    }
    if (missing_id && id == null) {
      errors = q1_2.g("id", "id", reader, errors)
    }
    if (missing_items && items == null) {
      errors = q1_2.g("items", "profile", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The !! assertions run only when the error set is empty.
    return UserExternalData(
      type = type!!,
      id = id!!,
      items = items!!
    )
  }

  override fun toJson(writer: JsonWriter, value: UserExternalData?) {
    if (value == null) {
      // Null is refused; wrap the adapter with nullSafe() to write JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    // The items list is written under "profile", matching the name fromJson reads.
    writer.name("profile")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.endObject()
  }

}
