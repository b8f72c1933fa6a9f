package app.adapter

import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

/**
 * All three fields are optional. An absent or null key leaves the matching property null and never
 * throws.
 */
object ItemTextAdapter : Adapter<CollectionItemStoryFragment.Title> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "text",
    "role"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionItemStoryFragment.Title {
    var id: String? = null
    var text: String? = null
    var role: CollectionItemStoryFragment.Role? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> text = Adapters.i.fromJson(reader, customScalarAdapters)
        // role is a nested object read through ErrorCodeAdapter; _nullable lets an explicit JSON
        // null through as null.
        2 -> role = Adapters._nullable(Adapters._obj(ErrorCodeAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CollectionItemStoryFragment.Title(
      id = id,
      text = text,
      role = role
    )
  }

  /**
   * Writes id, text and role even when they are null, in RESPONSE_NAMES order.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemStoryFragment.Title
  ) {
    writer.name("id")
    Adapters.i.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    Adapters.i.toJson(writer, customScalarAdapters, value.text)
    writer.name("role")
    Adapters._nullable(Adapters._obj(ErrorCodeAdapter)).toJson(writer, customScalarAdapters, value.role)
  }
}
