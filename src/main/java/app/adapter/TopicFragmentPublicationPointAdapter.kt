/*
 * Converts a publication point whose single optional field, url, may hold any JSON value;
 * NullableAnyAdapter reads it as a plain Kotlin value or null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TopicFragmentPublicationPointAdapter : Adapter<TopicFragment.PublicationPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("url")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment.PublicationPoint {
    var _url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No check follows the loop: an absent url key and a JSON null both give PublicationPoint(url
    // = null), and toJson then writes "url": null.
    return TopicFragment.PublicationPoint(
      url = _url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicFragment.PublicationPoint,
  ) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
