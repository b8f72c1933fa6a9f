/*
 * Converts a kind object with two required string fields, code and name, between Apollo's JSON
 * stream and SlotBlockFragment.Kind. fromJson accepts the keys in any order and builds the value
 * only once the object has no more listed keys. toJson writes just the two name/value pairs, not
 * the surrounding braces.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.json.JsonWriter

object SlotBlockFragmentKindAdapter : Adapter<SlotBlockFragment.Kind> {
  private val FIELD_NAMES: List<String> = listOf("code", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotBlockFragment.Kind {
    var code: String? = null
    var name: String? = null
    while (true) {
      // selectName gives 0 for code and 1 for name. If a key is repeated, the later value
      // overwrites the earlier one.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so if either key never appeared the missing-field exception is
    // thrown and no Kind is built.
    return SlotBlockFragment.Kind(code = code ?: throw AdapterUtils.missingFieldException(reader,
        "code"), name = name ?: throw AdapterUtils.missingFieldException(reader, "name"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SlotBlockFragment.Kind,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
