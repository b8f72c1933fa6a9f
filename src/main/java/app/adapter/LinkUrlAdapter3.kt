package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Reads an object that holds only "url" and builds an ImageFragment.PublicationPoint. url is
 * optional, so a missing key gives a null url, not an error.
 */
object LinkUrlAdapter3 : Adapter<ImageFragment.PublicationPoint> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFragment.PublicationPoint {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.m.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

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
    Adapters.m.toJson(writer, customScalarAdapters, value.url)
  }
}
