package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object NamedImageAdapter3 : Adapter<SectionItemFragment.Source> {
  private val RESPONSE_NAMES = listOf("id", "name", "url", "image")

  /**
   * No field is checked as required. Any field that is absent or null is passed through as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItemFragment.Source {
    var id: Any? = null
    var name: String? = null
    var url: Any? = null
    var image: SectionItemFragment.CaptionedImage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // "id" and "url" share the same scalar adapter, so both are held as Any?.
        0 -> id = Adapters.m.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
        2 -> url = Adapters.m.fromJson(reader, customScalarAdapters)
        // The nested image object may be null, and then no UrlCaptionAdapter read happens.
        3 -> image =
            Adapters.nullable(Adapters.obj(UrlCaptionAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SectionItemFragment.Source(id, name, url, image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionItemFragment.Source
  ) {
    writer.name("id")
    Adapters.m.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.i.toJson(writer, customScalarAdapters, value.name)
    writer.name("url")
    Adapters.m.toJson(writer, customScalarAdapters, value.url)
    writer.name("image")
    // All four names are always written, with null values where the fields are null.
    Adapters.nullable(Adapters.obj(UrlCaptionAdapter)).toJson(writer, customScalarAdapters,
        value.image)
  }
}
