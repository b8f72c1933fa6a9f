/*
 * Converts ParagraphBlockFragment to and from JSON through the Apollo Adapter interface, reading
 * each field by its index in FIELD_NAMES and writing both fields as strings.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.json.JsonWriter

object ParagraphBlockFragmentAdapter : Adapter<ParagraphBlockFragment> {
  /**
   * The order matters: selectName returns an index into this list, so 0 means text and 1 means
   * type.
   */
  private val FIELD_NAMES: List<String> = listOf("text", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParagraphBlockFragment {
    var text: String? = null
    var type: String? = null
    while (true) {
      // Any index other than 0 or 1 ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field missing from the input leaves its variable null, so an exception is thrown instead
    // of building the object.
    return ParagraphBlockFragment(text =
        text ?: throw AdapterUtils.missingFieldException(reader, "text"), type =
        type ?: throw AdapterUtils.missingFieldException(reader, "type"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParagraphBlockFragment,
  ) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
