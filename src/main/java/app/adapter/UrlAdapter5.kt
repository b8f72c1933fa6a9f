package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object UrlAdapter5 : b0.a_2<Article.Link> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): Article.Link {
    var url: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = b0.b_2.g.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is required here, and a missing url throws with that field name.
    return Article.Link(
        url =  url ?: throw am.a_2.A(reader, "url")
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: Article.Link) {
    writer.name("url")
    b0.b_2.g.toJson(writer, customScalarAdapters, value.url)
  }
}
