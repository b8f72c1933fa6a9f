/*
 * Decodes CollectionItemStoryFragment.Title, where id, text and role are all optional, so fromJson
 * returns nulls for absent keys and raises no missing-field error of its own. role is delegated to
 * CollectionItemStoryFragmentRoleAdapter, whose required code check still applies whenever role is
 * a non-null object. toJson always writes all three keys.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableStringAdapter

object CollectionItemStoryFragmentTitleAdapter : Adapter<CollectionItemStoryFragment.Title> {
  /**
   * Positions here match the when branches: id is 0, text is 1 and role is 2.
   */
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
        // id is read as a nullable string here, while several other adapters in this package read
        // id with AnyAdapter.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // role is a nested object read through CollectionItemStoryFragmentRoleAdapter; _nullable lets an explicit JSON
        // null through as null.
        2 -> role = CollectionItemStoryFragmentRoleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CollectionItemStoryFragment.Title(
      id = id,
      text = text,
      role = role
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionItemStoryFragment.Title
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("role")
    CollectionItemStoryFragmentRoleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
  }
}
