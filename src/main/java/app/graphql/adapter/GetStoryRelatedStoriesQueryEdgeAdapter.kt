/*
 * Converts one edge of the related-stories query, which carries only a required node. The node is
 * parsed by GetStoryRelatedStoriesQueryNodeAdapter inside obj(true), whose buffering that adapter
 * needs for its rewind.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * This is top-level and private, so it is visible only in this file, and the same name declared in
 * the other related-stories adapter files does not clash.
 */
private val RESPONSE_NAMES: List<String> = listOf("node")

object GetStoryRelatedStoriesQueryEdgeAdapter : Adapter<GetStoryRelatedStoriesQuery.Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStoryRelatedStoriesQuery.Edge {
    var node: GetStoryRelatedStoriesQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = GetStoryRelatedStoriesQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (node == null) {
      throw AdapterUtils.missingFieldException(reader, "node")
    }
    return GetStoryRelatedStoriesQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetStoryRelatedStoriesQuery.Edge) {
    writer.name("node")
    GetStoryRelatedStoriesQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}
