package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Reads an object that holds only "url". The field is optional, so an absent key yields a
 * PublicationPoint with a null url rather than an error.
 */
object UrlOnlyAdapter : Adapter<ListItemStoryFragment.PublicationPoint> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.PublicationPoint {
    var url: Any? = null

    while (true) {
      // Each index selectName returns follows RESPONSE_NAMES order; any other result ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.m.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ListItemStoryFragment.PublicationPoint(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemStoryFragment.PublicationPoint
  ) {
    writer.name("url")
    Adapters.m.toJson(writer, customScalarAdapters, value.url)
  }
}
