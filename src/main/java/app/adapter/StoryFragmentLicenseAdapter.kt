/*
 * Converts a license object between JSON and StoryFragment.License. fromJson scans the object's
 * keys with selectName, keeping id as an untyped value and name as a string, and builds the
 * License only after the loop ends. toJson writes the same two keys in the same order into an
 * object the caller has opened.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.missingField

/**
 * Both id and name are required. An absent one makes fromJson throw the result of
 * AdapterUtils.missingField. id is checked first, so an object lacking both reports "id".
 */
object StoryFragmentLicenseAdapter : Adapter<StoryFragment.License> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.License {
    var id: Any? = null
    var name: String? = null

    // Keys may arrive in any order. Any result other than 0 or 1 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter keeps id in whatever JSON form it arrives, such as a string or a number.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return StoryFragment.License(
      id = id ?: throw missingField(reader, "id"),
      name = name ?: throw missingField(reader, "name")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.License
  ) {
    // Both keys are always written, id before name, matching RESPONSE_NAMES.
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
