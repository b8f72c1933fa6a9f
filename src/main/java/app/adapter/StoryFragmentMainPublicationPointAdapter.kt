/*
 * Reads and writes StoryFragment.MainPublicationPoint, whose only field is a url that may be any
 * JSON value or null. A missing url leaves the field null, so decoding never fails for lack of
 * keys.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableAnyAdapter

object StoryFragmentMainPublicationPointAdapter : Adapter<StoryFragment.MainPublicationPoint> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.MainPublicationPoint {
    var url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The url is passed positionally as the only constructor argument.
    return StoryFragment.MainPublicationPoint(url)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoryFragment.MainPublicationPoint
  ) {
    // The url key is always written, as JSON null when the value is null.
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
