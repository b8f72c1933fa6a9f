package app.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter

object LinkAdapter : Adapter<Image.ImageRef> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image.ImageRef {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no null check, so a missing or null url still builds an ImageRef, unlike in
    // UrlAdapter5.
    return Image.ImageRef(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image.ImageRef) {
    // The url key is always written, even when value.url is null.
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
