/*
 * Converts a story title between its JSON object and StoryFragment.Title. fromJson collects the
 * three fields by name in whatever order they arrive, and toJson writes them back as id, text,
 * role. None of the fields is checked after the loop, so a missing key and a JSON null both leave
 * that property null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoryFragmentTitleAdapter : Adapter<StoryFragment.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Title {
      var _id: String? = null
      var _text: String? = null
      var _role: StoryFragment.Role? = null
      while (true) {
        // selectName returns the field's position in NAMES, so reordering NAMES means renumbering
        // these branches; the else branch ends the loop once no listed field remains. For
        // {"text":"Hi","role":null} the result is Title(id = null, text = "Hi", role = null).
        when (reader.selectName(NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads "role" as a nested object through StoryFragmentRoleAdapter, and nullable() turns a
          // JSON null into null.
          2 -> _role = StoryFragmentRoleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      val text = _text
      return StoryFragment.Title(
        id = id,
        text = text,
        role = _role
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoryFragment.Title,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("role")
      // role goes through the same obj().nullable() chain as in fromJson, so a null role is
      // written as JSON null.
      StoryFragmentRoleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
    }

    private val NAMES: List<String> = listOf("id", "text", "role")
  }
