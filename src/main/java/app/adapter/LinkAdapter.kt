package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object LinkAdapter : b0.a_2<Image.ImageRef> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): Image.ImageRef {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = b0.b_2.m.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no null check, so a missing or null url still builds an ImageRef, unlike in
    // UrlAdapter5.
    return Image.ImageRef(
        url = url
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: Image.ImageRef) {
    // The url key is always written, even when value.url is null.
    writer.name("url")
    b0.b_2.m.toJson(writer, customScalarAdapters, value.url)
  }
}
