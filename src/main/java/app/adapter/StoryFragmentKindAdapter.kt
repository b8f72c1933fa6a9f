/*
 * Converts StoryFragment.Kind, an object with a single required string field, code, between JSON
 * and Kotlin.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object StoryFragmentKindAdapter : Adapter<StoryFragment.Kind> {
  private val RESPONSE_NAMES = listOf(
    "code"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Kind {
    var code: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a non-null string here. If the code key is repeated, its later
        // value replaces the earlier one.
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If code never appeared, missingField raises an error, so every Kind built here has a code.
    return StoryFragment.Kind(
      code = code ?: throw missingField(reader, "code")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.Kind
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
