package app.adapter

import com.apollographql.apollo.api.json.JsonReader

object SourceAdapter5 : b0.a_2<ListItemStoryFragment.Source> {
  private val RESPONSE_NAMES = listOf("source")

  override fun fromJson(reader: JsonReader, customScalarAdapters: b0.p_2): ListItemStoryFragment.Source {
    var source: ListItemStoryFragment.SourceDetails? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> source = b0.b_2._obj(SourceAdapter6, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ListItemStoryFragment.Source(
        source =  source ?: throw am.a_2.A(reader, "source")
    )
  }

  override fun toJson(writer: f0.d, customScalarAdapters: b0.p_2, value: ListItemStoryFragment.Source) {
    writer.name("source")
    // This uses the same wrapped adapter as fromJson, so the output reads back through this
    // adapter.
    b0.b_2._obj(SourceAdapter6, false).toJson(writer, customScalarAdapters, value.source)
  }
}
