/*
 * Has the same one-field layout as the PublicationPoint1 adapter but produces
 * CollectionItemFragment.PublicationPoint, which CollectionItemFragmentTopic1Adapter reads for its
 * optional publicationPoint key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemFragmentPublicationPointAdapter : Adapter<CollectionItemFragment.PublicationPoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CollectionItemFragment.PublicationPoint {
      var _url: Any? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // A repeated url key overwrites the earlier value. A missing one leaves url null,
          // because nothing after the loop requires it.
          0 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CollectionItemFragment.PublicationPoint(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionItemFragment.PublicationPoint,
    ) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val NAMES: List<String> = listOf("url")
  }
