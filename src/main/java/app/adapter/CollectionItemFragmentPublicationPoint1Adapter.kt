/*
 * Converts CollectionItemFragment.PublicationPoint1 to and from the fields of a JSON object
 * holding one optional url, kept as an untyped value. fromJson loops over keys via selectName and
 * stops at the first result that is not index 0. toJson always emits the url key, even when the
 * value is null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemFragmentPublicationPoint1Adapter : Adapter<CollectionItemFragment.PublicationPoint1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CollectionItemFragment.PublicationPoint1 {
      var _url: Any? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CollectionItemFragment.PublicationPoint1(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionItemFragment.PublicationPoint1,
    ) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val NAMES: List<String> = listOf("url")
  }
