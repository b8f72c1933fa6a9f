/*
 * Converts one edge of GetStoriesByIdentifiersQuery between JSON and Edge. fromJson reads node
 * through GetStoriesByIdentifiersQueryNodeAdapter in a buffered obj(true) wrapper. That adapter
 * needs the buffer because it rewinds to read the node a second time. toJson writes node through
 * the same wrapper.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByIdentifiersQuery.Edge
import app.graphql.collection.GetStoriesByIdentifiersQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * One edge of GetStoriesByIdentifiersQuery, holding a required node read by GetStoriesByIdentifiersQueryNodeAdapter.
 */
object GetStoriesByIdentifiersQueryEdgeAdapter : Adapter<Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object before GetStoriesByIdentifiersQueryNodeAdapter parses it. toJson uses the
        // same flag.
        0 -> node = GetStoriesByIdentifiersQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws when the loop ended without a node, for instance for an empty edge object. Past this
    // check node is smart-cast to non-null.
    if (node == null) {
      throw missingFieldException(reader, "node")
    }
    return Edge(
        node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge
  ) {
    writer.name("node")
    GetStoriesByIdentifiersQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.node)
  }
}
