/*
 * Reads and writes GetSectionFromGroupQuery.Items, an object whose required "edges" array is
 * decoded element by element through GetSectionFromGroupQueryEdgeAdapter, wrapped in obj() and
 * list().
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery.Edge
import app.graphql.collection.GetSectionFromGroupQuery.Items
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object GetSectionFromGroupQueryItemsAdapter : Adapter<Items> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Items {
    var edges: List<Edge>? = null
    // When "edges" appears twice, the later array replaces the first.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element goes through GetSectionFromGroupQueryEdgeAdapter, so every edge must carry a node. A single edge
        // without one fails the whole list.
        0 -> edges =
            GetSectionFromGroupQueryEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only an absent "edges" key throws. An empty array gives an empty, non-null list and passes.
    if (edges == null) {
      throw missingFieldException(reader, "edges")
    }
    return Items(
        edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Items
  ) {
    writer.name("edges")
    // Each edge is written as its own object inside the array, in the list's order.
    GetSectionFromGroupQueryEdgeAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.edges)
  }
}
