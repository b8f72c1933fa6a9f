/*
 * Converts the top-level data of GetStoriesByIdentifiersQuery, whose required key is stories.
 * fromJson reads it through GetStoriesByIdentifiersQueryStoriesAdapter in an unbuffered obj(false)
 * wrapper and throws when the key never appeared. toJson writes it through the same wrapper.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByIdentifiersQuery.Data
import app.graphql.collection.GetStoriesByIdentifiersQuery.Stories
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetStoriesByIdentifiersQueryDataAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("stories")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var stories: Stories? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stories = GetStoriesByIdentifiersQueryStoriesAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // After this check Kotlin smart-casts stories to non-null, which lets Data take it below
    // without !!.
    if (stories == null) {
      throw missingFieldException(reader, "stories")
    }
    return Data(
        stories = stories
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("stories")
    GetStoriesByIdentifiersQueryStoriesAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.stories)
  }
}
