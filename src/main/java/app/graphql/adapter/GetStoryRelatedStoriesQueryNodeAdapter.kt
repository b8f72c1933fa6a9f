/*
 * Reads and writes one related story node as a __typename plus ListItemFragment fields taken from
 * the same JSON object. The first loop keeps only __typename; after the rewind,
 * ListItemFragmentAdapter reads the object from its start. This works on the buffered reader that
 * GetStoryRelatedStoriesQueryEdgeAdapter passes in via obj(true).
 */
package app.graphql.adapter

import app.adapter.ListItemFragmentAdapter
import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

private val RESPONSE_NAMES: List<String> = listOf("__typename")

object GetStoryRelatedStoriesQueryNodeAdapter : Adapter<GetStoryRelatedStoriesQuery.Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStoryRelatedStoriesQuery.Node {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields.
    reader.rewind()
    val listItemFragment = ListItemFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This is checked after the fragment is parsed, so a node that lacks __typename and also
    // breaks the fragment fails with the error ListItemFragmentAdapter raises.
    if (typename == null) {
      throw AdapterUtils.missingFieldException(reader, "__typename")
    }
    return GetStoryRelatedStoriesQuery.Node(
      __typename = typename,
      listItemFragment = listItemFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetStoryRelatedStoriesQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ListItemFragmentAdapter.toJson(writer, customScalarAdapters, value.listItemFragment)
  }
}
