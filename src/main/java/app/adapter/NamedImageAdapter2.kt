package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object NamedImageAdapter2 : b0.a_2<SectionItemFragment.SourceDetail> {
  private val RESPONSE_NAMES = listOf("id", "name", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): SectionItemFragment.SourceDetail {
    var id: Any? = null
    var name: String? = null
    var image: SectionItemFragment.RemoteImage? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = b0.b_2.g.fromJson(reader, customScalarAdapters)
        1 -> name = b0.b_2.a.fromJson(reader, customScalarAdapters)
        // Only image may be absent or null; id and name throw below when they are missing.
        2 -> image = b0.b_2._nullable(b0.b_2._obj(UrlAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run only after the whole object is read, and id is checked before name.
    return SectionItemFragment.SourceDetail(
        id =  id ?: throw am.a_2.A(reader, "id"),
        name =  name ?: throw am.a_2.A(reader, "name"),
        image = image
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: SectionItemFragment.SourceDetail) {
    writer.name("id")
    b0.b_2.g.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    b0.b_2.a.toJson(writer, customScalarAdapters, value.name)

    // The image key is always written, even when value.image is null.
    writer.name("image")
    b0.b_2._nullable(b0.b_2._obj(UrlAdapter2, false)).toJson(writer, customScalarAdapters, value.image)
  }
}
