/*
 * Converts SectionItemFragment.Author, whose five fields are all optional, between JSON and
 * Kotlin. id and url take any JSON value, name and tagline are strings, and image is a nested
 * object read and written through SectionItemFragmentImage1Adapter. An empty JSON object gives an
 * Author with every field null. toJson writes all five keys.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SectionItemFragmentAuthorAdapter : Adapter<SectionItemFragment.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SectionItemFragment.Author {
      var _id: Any? = null
      var _name: String? = null
      var _url: Any? = null
      var _tagline: String? = null
      var _image: SectionItemFragment.Image1? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // NullableAnyAdapter keeps id as whatever JSON value arrived, so callers can't assume it
          // is a string or a number.
          0 -> _id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // image is a nested object read by SectionItemFragmentImage1Adapter. nullable() turns a JSON null into
          // null.
          4 -> _image = SectionItemFragmentImage1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No key is required, so no missing-field exception is raised here. If a key repeats, the
      // value read last wins.
      return SectionItemFragment.Author(
        id = _id,
        name = _name,
        url = _url,
        tagline = _tagline,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SectionItemFragment.Author,
    ) {
      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("image")
      // This mirrors the read side. A null image is written as JSON null; otherwise
      // SectionItemFragmentImage1Adapter writes its url inside braces.
      SectionItemFragmentImage1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * Positions 0 to 4 match the when branches above, so the list must keep this order.
     */
    private val NAMES: List<String> = listOf("id", "name", "url", "tagline", "image")
  }
