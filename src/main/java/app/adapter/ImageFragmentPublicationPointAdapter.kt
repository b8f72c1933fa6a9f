/*
 * Reads and writes ImageFragment.PublicationPoint, which ImageFragmentAuthor1Adapter uses for an
 * author's publicationPoint. Its one field, url, goes through NullableAnyAdapter, so a JSON null
 * and an absent key both leave url null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableAnyAdapter

object ImageFragmentPublicationPointAdapter : Adapter<ImageFragment.PublicationPoint> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFragment.PublicationPoint {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no required-field check here, so an empty object yields a PublicationPoint whose
    // url is null.
    return ImageFragment.PublicationPoint(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageFragment.PublicationPoint
  ) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
