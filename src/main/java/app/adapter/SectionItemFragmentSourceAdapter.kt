/*
 * Reads and writes a source whose id, name, url and image are all optional. No field check follows
 * the loop, so an empty object decodes to Source(null, null, null, null). The image goes through
 * SectionItemFragmentImageAdapter, and toJson writes all four names in list order.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableAnyAdapter

object SectionItemFragmentSourceAdapter : Adapter<SectionItemFragment.Source> {
  /**
   * Index positions here match the when branches below, with id at 0 through image at 3.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "url", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.Source {
    var id: Any? = null
    var name: String? = null
    var url: Any? = null
    var image: SectionItemFragment.Image? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id uses NullableAnyAdapter, so unlike SectionItemFragmentSource2Adapter a JSON null id
        // is accepted.
        0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // The nested image object may be null, and then no SectionItemFragmentImageAdapter read happens.
        3 -> image =
            SectionItemFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order must match the Source constructor's parameters.
    return SectionItemFragment.Source(id, name, url, image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionItemFragment.Source
  ) {
    // Each null property is written as JSON null rather than omitted.
    writer.name("id")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("image")
    SectionItemFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.image)
  }
}
