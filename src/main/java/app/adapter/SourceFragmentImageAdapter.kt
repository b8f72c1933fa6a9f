/*
 * Reads and writes SourceFragment.Image, whose single url field may hold any JSON value or null. A
 * missing url leaves the field null, so fromJson never fails for lack of keys.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SourceFragmentImageAdapter : Adapter<SourceFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SourceFragment.Image {
      var _url: Any? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // NullableAnyAdapter keeps a string, number, object or list as an untyped value and maps
          // JSON null to null.
          0 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SourceFragment.Image(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SourceFragment.Image,
    ) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * NAMES is declared after fromJson but is set when the object initialises, before either
     * method can run.
     */
    private val NAMES: List<String> = listOf("url")
  }
