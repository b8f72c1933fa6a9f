/*
 * Converts StoryFragment.Story1, a story reference holding a required id of any JSON type and a
 * required string name. fromJson reads both keys in any order and checks them only after the
 * object has no more listed keys. toJson writes id, then name.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Decodes Story1 from an object the caller has already opened; StoryFragmentStoryAdapter wraps it in obj() to
 * open and close it.
 */
object StoryFragmentStory1Adapter : Adapter<StoryFragment.Story1> {
  private val FIELD_NAMES: List<String> = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoryFragment.Story1 {
    var id: Any? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // AnyAdapter accepts any non-null JSON value for id and keeps it untyped.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked first, so the error reports id when both keys are absent.
    return StoryFragment.Story1(id =
        id ?: throw AdapterUtils.missingFieldException(reader, "id"), name = name ?:
        throw AdapterUtils.missingFieldException(reader, "name"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoryFragment.Story1,
  ) {
    // The fields are written in the same order as FIELD_NAMES, without braces, which the obj()
    // wrapper adds.
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
