package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * id and name are required and are checked after the loop, so a missing one throws the result of
 * AdapterUtils.missingField. image may be absent or null.
 */
object NamedImageAdapter : Adapter<ListItemStoryFragment.SourceDetails> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "name",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListItemStoryFragment.SourceDetails {
    var id: Any? = null
    var name: String? = null
    var image: ListItemStoryFragment.Image? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.g.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
        // ImageUrlAdapter2 is used only when the key is present and not JSON null; otherwise image
        // stays null.
        2 -> image = Adapters._nullable(Adapters._obj(ImageUrlAdapter2)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ListItemStoryFragment.SourceDetails(
      id = id ?: throw AdapterUtils.missingField(reader, "id"),
      name = name ?: throw AdapterUtils.missingField(reader, "name"),
      image = image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListItemStoryFragment.SourceDetails
  ) {
    writer.name("id")
    Adapters.g.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    Adapters._nullable(Adapters._obj(ImageUrlAdapter2)).toJson(writer, customScalarAdapters, value.image)
  }
}
