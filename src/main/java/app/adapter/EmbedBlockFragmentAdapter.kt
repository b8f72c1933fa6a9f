/*
 * Reads and writes an embed block made of a required alignment enum, a required type string,
 * optional description and title strings, and an optional nested embed object that
 * EmbedBlockFragmentEmbedAdapter parses. fromJson gathers values into locals until selectName
 * reports the end of the object, then enforces the two required fields. toJson writes all five
 * names in a fixed order and emits JSON null for absent optional values, so its output can be read
 * back by fromJson.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ContentElementAlignmentEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

object EmbedBlockFragmentAdapter : Adapter<EmbedBlockFragment> {
  /**
   * A name's position here is the index handled by the matching when branch in fromJson, so the
   * two must be kept in step.
   */
  private val FIELD_NAMES: List<String> = listOf("alignment", "description", "embed", "title",
      "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EmbedBlockFragment {
    var alignment: ContentElementAlignmentEnum? = null
    var description: String? = null
    var embed: EmbedBlockFragment.Embed? = null
    var title: String? = null
    var type: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> alignment = ContentElementAlignmentEnumAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() consumes the nested object's braces around EmbedBlockFragmentEmbedAdapter, and
        // nullable() turns a JSON null into a null embed instead of an error.
        2 -> embed = EmbedBlockFragmentEmbedAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only alignment and type are checked, and only after the whole object has been read; for
    // example {"type":"x"} with no alignment fails here.
    return EmbedBlockFragment(alignment =
        alignment ?: throw AdapterUtils.missingFieldException(reader, "alignment"), description =
        description, embed = embed, title = title, type = type ?: throw
        AdapterUtils.missingFieldException(reader, "type"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmbedBlockFragment,
  ) {
    writer.name("alignment")
    ContentElementAlignmentEnumAdapter.toJson(writer, customScalarAdapters, value.alignment)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("embed")
    // Uses the same wrappers as the read path, so a written embed, or a written null, parses back
    // the same way.
    EmbedBlockFragmentEmbedAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.embed)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
