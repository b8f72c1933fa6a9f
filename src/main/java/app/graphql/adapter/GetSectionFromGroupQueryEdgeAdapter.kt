/*
 * Reads and writes a GetSectionFromGroupQuery.Edge, an object with one required "node" field that
 * is handed to GetSectionFromGroupQueryNodeAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery.Edge
import app.graphql.collection.GetSectionFromGroupQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetSectionFromGroupQueryEdgeAdapter : Adapter<Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    // A repeated "node" key is decoded again and replaces the earlier node.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole node object before GetSectionFromGroupQueryNodeAdapter reads it. toJson
        // passes the same flag.
        0 -> node = GetSectionFromGroupQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A JSON object lacking "node", e.g. {}, fails here rather than producing an Edge with no
    // node.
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
    // Written without beginObject or endObject. The enclosing object comes from the obj() wrapper
    // that GetSectionFromGroupQueryItemsAdapter applies.
    writer.name("node")
    GetSectionFromGroupQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}
