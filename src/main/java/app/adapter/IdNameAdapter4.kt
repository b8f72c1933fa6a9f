package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * Both id and name are required. An absent one makes fromJson throw the result of
 * AdapterUtils.missingField. id is checked first, so an object lacking both reports "id".
 */
object IdNameAdapter4 : Adapter<StoryFragment.License> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.License {
    var id: Any? = null
    var name: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.g.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return StoryFragment.License(
      id = id ?: throw AdapterUtils.missingField(reader, "id"),
      name = name ?: throw AdapterUtils.missingField(reader, "name")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.License
  ) {
    writer.name("id")
    Adapters.g.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
  }
}
