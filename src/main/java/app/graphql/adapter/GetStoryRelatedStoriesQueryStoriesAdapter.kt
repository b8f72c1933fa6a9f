/*
 * Reads and writes the "stories" object of the related-stories query, a required list of edges
 * that are each read by GetStoryRelatedStoriesQueryEdgeAdapter through obj().list().
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list

private val RESPONSE_NAMES: List<String> = listOf("edges")

/**
 * The "edges" list is required. Each entry is parsed by GetStoryRelatedStoriesQueryEdgeAdapter, so one edge without
 * "node" fails the whole list.
 */
object GetStoryRelatedStoriesQueryStoriesAdapter : Adapter<GetStoryRelatedStoriesQuery.Stories> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStoryRelatedStoriesQuery.Stories {
    var edges: List<GetStoryRelatedStoriesQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = GetStoryRelatedStoriesQueryEdgeAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent "edges" key throws here, while "edges": [] passes and gives an empty list, so zero
    // related stories is a valid result.
    if (edges == null) {
      throw AdapterUtils.missingFieldException(reader, "edges")
    }
    return GetStoryRelatedStoriesQuery.Stories(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetStoryRelatedStoriesQuery.Stories) {
    // The edges are written as a JSON array with one object per edge, in list order. The name
    // comes first because the list adapter writes only the value.
    writer.name("edges")
    GetStoryRelatedStoriesQueryEdgeAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.edges)
  }
}
