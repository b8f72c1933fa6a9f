package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object UrlAdapter6 : Adapter<StoryFragment.MainPublicationPoint> {
  private val RESPONSE_NAMES = listOf("url")

  /**
   * A missing "url" still yields a MainPublicationPoint holding null rather than an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.MainPublicationPoint {
    var url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.m.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StoryFragment.MainPublicationPoint(url)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoryFragment.MainPublicationPoint
  ) {
    writer.name("url")
    // "url" is written even when null, so the output always has the field.
    Adapters.m.toJson(writer, customScalarAdapters, value.url)
  }
}
