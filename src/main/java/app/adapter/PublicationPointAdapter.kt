package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object PublicationPointAdapter : Adapter<ListItemStoryFragment.TopicDetails> {
  private val RESPONSE_NAMES = listOf("id", "name", "publicationPoint", "kind")

  /**
   * "id", "name" and "kind" are required and throw when absent. "publicationPoint" may be missing
   * or JSON null and stays null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.TopicDetails {
    var id: Any? = null
    var name: String? = null
    var publicationPoint: ListItemStoryFragment.PublicationPoint? = null
    var kind: ListItemStoryFragment.Kind? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.g.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
        // Wrapped in nullable, so a JSON null here is accepted, unlike "kind" below.
        2 -> publicationPoint =
            Adapters.nullable(Adapters.obj(UrlOnlyAdapter)).fromJson(reader, customScalarAdapters)
        3 -> kind = Adapters.obj(CodeWrapperAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      throw AdapterUtils.missingFieldException(reader, "id")
    }
    if (name == null) {
      throw AdapterUtils.missingFieldException(reader, "name")
    }
    if (kind == null) {
      throw AdapterUtils.missingFieldException(reader, "kind")
    }
    // Field order in toJson matches RESPONSE_NAMES, and "publicationPoint" is written even when
    // null.
    return ListItemStoryFragment.TopicDetails(id, name, publicationPoint, kind)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListItemStoryFragment.TopicDetails
  ) {
    writer.name("id")
    Adapters.g.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
    writer.name("publicationPoint")
    // Emits the name and a null value rather than omitting the field when publicationPoint is
    // null.
    Adapters.nullable(Adapters.obj(UrlOnlyAdapter)).toJson(writer, customScalarAdapters,
        value.publicationPoint)
    writer.name("kind")
    Adapters.obj(CodeWrapperAdapter).toJson(writer, customScalarAdapters, value.kind)
  }
}
